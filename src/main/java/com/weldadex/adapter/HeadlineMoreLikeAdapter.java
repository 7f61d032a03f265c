/*
 * Binds a paged list of SimilarNewsHeadline rows to a RecyclerView, drawing each row as a content
 * card, an AdMob native ad, a Facebook native ad or a loading footer, as getItemViewType decides
 * for that row. Content cards open slider, web, detail or similar-item screens through
 * HomeActivity.loadFragment, passing a Bundle built from the row, and an overflow bottom sheet
 * drives like, unlike, bookmark and follow requests. Each of those requests is a Retrofit chain:
 * an audit call returns an id that is stored in shared preferences, a save call reads it back, and
 * loadFlag or loadBookmarkFlag then reloads the static DataConstants flags that pick the next
 * action. The click handlers share adapter fields (info_graph, info_graph_home, position1,
 * page_number, rota_order, origin and the counts), and these must be filled from the tapped row
 * before any request is built.
 */
package com.weldadex.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.R;
import com.weldadex.activity.HomeActivity;
import com.weldadex.api.WeldaDexApi;
import com.weldadex.fragment.Image_Detail_Fragment;
import com.weldadex.fragment.SimilarInfographicsFragment;
import com.weldadex.fragment.SliderImageFragment;
import com.weldadex.fragment.WebFragment;
import com.weldadex.model.FollowSource.FollowItem;
import com.weldadex.model.audit_model.AuditItem;
import com.weldadex.model.headline_more_like_model.CustomMetaTag;
import com.weldadex.model.headline_more_like_model.Entity;
import com.weldadex.model.headline_more_like_model.GeoPolitical;
import com.weldadex.model.headline_more_like_model.SimilarNewsHeadline;
import com.weldadex.model.headline_more_like_model.Topic;
import com.weldadex.model.image_details_action_model.BookmarkItem;
import com.weldadex.model.image_details_action_model.BookmarkResult;
import com.weldadex.model.image_details_action_model.FlagItem;
import com.weldadex.model.image_details_action_model.FlagResult;
import com.weldadex.model.image_details_action_model.LikeItem;
import com.weldadex.model.image_details_action_model.LikeResult;
import com.weldadex.model.image_details_action_model.UnlikeItem;
import com.weldadex.model.image_details_action_model.UnlikeResult;
import com.weldadex.retrofit_api_service.AuditService;
import com.weldadex.retrofit_api_service.InfographService;
import com.weldadex.utils.CircularImageView;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.Utils;
import com.weldadex.utils.WrapContentDraweeView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every view type and every click handler indexes similarInfographList directly. For that reason,
 * add, remove, removeItem, clear and the footer methods are the only mutators that also send
 * RecyclerView change notifications.
 */
public class HeadlineMoreLikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private static final String TAG = "HeadlineMoreLikeAdapter";
    /**
     * Every navigation path casts this to HomeActivity to call loadFragment, so the adapter must
     * be built with that activity as its context. Any other Context throws ClassCastException on
     * the first tap that navigates.
     */
    private Context context;
    /**
     * Holds content rows, ad rows and the blank footer item together. getItemCount treats a null
     * list as empty, but add, remove and binding would throw if the setter left it null.
     */
    private List<SimilarNewsHeadline> similarInfographList;
    /**
     * Set by addLoadingFooter and cleared by removeLoadingFooter and clear. While it is true,
     * getItemViewType reports the last position as LOADING unless that item carries an ad flag.
     */
    private boolean isLoadingAdded = false;
    private Button b1;
    /**
     * Every overflow tap reassigns these from a newly inflated sheet, so they always point at the
     * latest sheet. The loadFlag callbacks write only to iv_like, iv_unlike and iv_bookmark, which
     * means the icons of the most recently opened sheet are the ones that change.
     */
    private TextView textViewDetails, textLike, textUnlike, textBookmark, textSimilarInfograph, textFollow, sourceName;
    private LinearLayout imageDetailsLayout, likeLayout, unlikeLayout, bookmarkLayout, similarInfographLayout, saveLayout;
    private CircularImageView circularImageView;
    private InfographService infographService;
    private AuditService auditService;
    private ImageView iv_like, iv_unlike, iv_bookmark;
    /**
     * Replaced on every overflow tap. The sheet's navigation handlers dismiss whichever dialog
     * this holds when they run.
     */
    private BottomSheetDialog mDialog;
    /**
     * onBindViewHolder assigns token and users on every bind. external_host is cleared and
     * recomputed on each overflow tap, and the sheet shows it as the source name.
     */
    private String token, users, external_host, source_host;
    /**
     * info_graph is the row id that the bottom-sheet requests use, and info_graph_home is the row
     * id that the card's bookmark icon requests use. likecount and unlikecount start from the
     * tapped row, and the like and unlike callbacks then adjust them.
     */
    private int info_graph, info_graph_home, source_id, likecount, unlikecount, rota_order;
    /**
     * onBindViewHolder resets these on every bind. For each action, the au_id field and the
     * audit_type field both receive the same DataConstants value.
     */
    private String like_au_id, unlike_au_id, bookmark_au_id, unbookmark_au_id, like_audit_type;
    private String unlike_audit_type, bookmark_audit_type, unbookmark_audit_type, origin;
    /**
     * position1 and page_number are the tapped row's index and page, stored as strings. Every
     * audit request sends them with origin and rota_order.
     */
    private String source_url, position1, page_number, topic_code, u_id, e_id;
    /**
     * The navigation handlers rebuild these lists right before they build a Bundle. Each list
     * stays null when the row has no such list, and the receiving fragment then gets a null extra.
     */
    private List<String> topicsList, geoPoliticalList, entityList, customMetaTagsList;
    /**
     * getItemViewType returns these four codes, and onCreateViewHolder and onBindViewHolder switch
     * on them. Changing a value means all three places must still agree.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private static final int NATIVE_AD_MOB = 2;
    private static final int NATIVE_FB_AD = 3;

    /**
     * The list starts empty, so getItemCount is 0 until rows are added through add, addAll or the
     * setter.
     */
    public HeadlineMoreLikeAdapter (Context context) {
        this.context = context;
        similarInfographList = new ArrayList<>();
    }

    /**
     * Returns the adapter's own list object. Changes made through it skip the notify calls that
     * add and remove make.
     */
    public List<SimilarNewsHeadline> getSimilarInfographList() {
        return similarInfographList;
    }

    /**
     * Only swaps the reference and does not notify RecyclerView. The caller must trigger a refresh
     * itself, for example with notifyDataSetChanged.
     */
    public void setSimilarInfographList(List<SimilarNewsHeadline> similarInfographList) {
        this.similarInfographList = similarInfographList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // If viewType matches none of the four codes, the switch assigns nothing and null is
        // returned.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case NATIVE_AD_MOB:
                // The layout is inflated with attachToRoot false, so RecyclerView adds it to the
                // parent itself while the parent's layout params still apply.
                View unifiedNativeAdLayoutView = inflater.inflate(R.layout.ad_unified, parent,
                        false);
                viewHolder =  new UnifiedNativeAdViewHolder(unifiedNativeAdLayoutView);
                break;
            case NATIVE_FB_AD:
                // The root view of native_ad must be a NativeAdLayout. Any other root throws
                // ClassCastException at this cast.
                NativeAdLayout nativeAdLayout = (NativeAdLayout) LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.native_ad, parent, false);
                viewHolder = new AdHolder(nativeAdLayout);
                break;
            case LOADING:
                // The footer row has no bound data. onBindViewHolder leaves it as inflated.
                View v2 = inflater.inflate(R.layout.row_load, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
        }
        return viewHolder;
    }

    /**
     * Shows the similar infographic items
     */
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        // Each content card is built from image_card. ImageVH looks up its child views by id once,
        // here, and not again on every bind.
        View v1 = inflater.inflate(R.layout.image_card, parent, false);
        viewHolder = new ImageVH(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // These fields are set again on every bind, whatever the row type. Handlers attached at an
        // earlier bind therefore read the values from the most recent bind at the time they fire.
        token = Utils.getValueFromSharedPreference(context, DataConstants.MAC_ID);
        users = String.valueOf(DataConstants.USER_ANNOM);
        u_id = String.valueOf(DataConstants.USER_ANNOM);
        e_id = String.valueOf(DataConstants.USER_ANNOM);
        like_au_id = DataConstants.AUDIT_LIKE_INFOGRAPH;
        unlike_au_id = DataConstants.AUDIT_UNLIKE_INFOGRAPH;
        bookmark_au_id = DataConstants.AUDIT_BOOKMARK_INFOGRAPH;
        unbookmark_au_id = DataConstants.AUDIT_UNBOOKMARK_INFOGRAPH;
        like_audit_type = DataConstants.AUDIT_LIKE_INFOGRAPH;
        unlike_audit_type = DataConstants.AUDIT_UNLIKE_INFOGRAPH;
        bookmark_audit_type = DataConstants.AUDIT_BOOKMARK_INFOGRAPH;
        unbookmark_audit_type = DataConstants.AUDIT_UNBOOKMARK_INFOGRAPH;
        // New Retrofit service proxies are created on each bind and replace the shared fields.
        // Every later request goes through the instances from the latest bind.
        infographService = WeldaDexApi.getClient().create(InfographService.class);
        auditService = WeldaDexApi.getClient().create(AuditService.class);
        // The row is read before the type switch, so position must be valid for ad rows and the
        // footer as well. An out-of-range position throws IndexOutOfBoundsException here.
        final SimilarNewsHeadline infograph_result = similarInfographList.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                final ImageVH imageVH = (ImageVH) holder;
                // When CId is null the promoted badge is not touched, so a recycled holder keeps
                // the visibility it had for its previous row.
                if(similarInfographList.get(position).getCId()!=null) {
                    try {
                        // A CId of 2 marks the card as promoted. The same value sends the row to
                        // the web view when it is opened.
                        if (similarInfographList.get(position).getCId() == 2) {
                            imageVH.promoted.setVisibility(View.VISIBLE);
                        } else {
                            imageVH.promoted.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A null bookmark flag skips the icon update, and a recycled holder then keeps the
                // previous row's icon.
                if (similarInfographList.get(position).getBookmarkFlag()!= null) {
                    try {
                        if (similarInfographList.get(position).getBookmarkFlag()) {
                            imageVH.civ.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_24dp));
                        } else {
                            imageVH.civ.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_border_black_tint_24dp));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // topic_code is an adapter field. It is cleared for each row and set only when the
                // row has at least one topic, so a row without topics shows no subtitle.
                topic_code = null;
                // Only the filter of the first topic becomes the subtitle. For topics [A, B], the
                // subtitle shows A's filter.
                if (similarInfographList.get(position).getTopics() != null) {
                    List<Topic> topic = similarInfographList.get(position).getTopics();
                    try {
                        if (!topic.isEmpty()) {
                            topic_code = topic.get(0).getFilter();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A null name leaves the recycled title text in place. The subtitle below is
                // always set, and a null topic_code clears it.
                if (similarInfographList.get(position).getName() != null) {
                    try {
                        imageVH.title.setText(similarInfographList.get(position).getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                imageVH.subtitle.setText(topic_code);
                // The icon and the row's bookmark flag flip as soon as it is tapped, before any
                // server reply.
                imageVH.civ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // loadBookmarkFlag and the home bookmark calls below build their requests
                        // from info_graph_home and the audit fields. They must hold this row's
                        // values before they are called.
                        info_graph_home =similarInfographList.get(position).getIId();
                        // These values are stored as strings because the audit requests send them
                        // as text. For example, position 25 gives position1 "25" and page_number
                        // "2".
                        position1 = String.valueOf(position);
                        page_number = String.valueOf(getPageNumber(position));
                        // A missing rota order is sent as 1.
                        rota_order = similarInfographList.get(position).getRotaOrder() != null ? similarInfographList.get(position).getRotaOrder() : 1;
                        origin = "Similar_Infografics_Page";
                        Log.d(TAG, "Infograph Id:-" + info_graph_home);
                        // The flag refresh runs only when there is a network. Without one, a toast
                        // appears, but the toggle below still runs.
                        if (HomeActivity.isNetworkAvailable(context)) {
                            // Refreshes the static IS_BOOKMARKED for info_graph_home. The toggle
                            // below reads the row's own bookmarkFlag and not this result, because
                            // the callback arrives only after this handler returns.
                            loadBookmarkFlag();
                        }else{
                            Toast.makeText(context,R.string.error_msg_no_internet,Toast.LENGTH_SHORT).show();
                        }

                        // Boolean.TRUE.equals treats a null flag as not bookmarked, so such a row
                        // takes the add branch.
                        if (Boolean.TRUE.equals(similarInfographList.get(position).getBookmarkFlag())) {
                            if (HomeActivity.isNetworkAvailable(context)) {
                                // Starts the removal chain loadHomeBookmarkId, then
                                // saveHomeUnBookmark, then the unbookmark audit and
                                // loadBookmarkFlag. The icon and the flag change at once, before
                                // the server confirms.
                                loadHomeBookmarkId();
                                imageVH.civ.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_border_black_tint_24dp));
                                similarInfographList.get(position).setBookmarkFlag(false);
                            }else{
                                Toast.makeText(context,R.string.error_msg_no_internet,Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // The add branch has no network check. It fills the icon, marks the
                            // row as bookmarked, and starts loadHomeBookmarkAudit, which leads to
                            // saveHomeBookmark and then loadBookmarkFlag.
                            imageVH.civ.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_24dp));
                            loadHomeBookmarkAudit();
                            similarInfographList.get(position).setBookmarkFlag(true);
                        }
                    }
                });
                // Every tap builds a new bottom sheet for this row. Its like, unlike, bookmark,
                // follow and navigation actions all read the adapter fields set at the start of
                // this handler.
                imageVH.overflow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("page","gettingposition:-"+position+"page_number:-"+getPageNumber(position));
                        // The fields below are refreshed from this row on every tap. A missing
                        // count or id is stored as 0. The sheet's like, unlike, bookmark and
                        // follow calls use these values.
                        try{
                            // A null like or unlike count becomes 0. Navigation from the sheet
                            // sends these values as likecount and unlikeCount, after the like
                            // callbacks have adjusted them.
                            likecount = similarInfographList.get(position).getLikecount() != null ? similarInfographList.get(position).getLikecount() : 0;
                            unlikecount = similarInfographList.get(position).getUnlikeCount() != null ? similarInfographList.get(position).getUnlikeCount() : 0;
                            position1 = String.valueOf(position);
                            page_number = String.valueOf(getPageNumber(position));
                            if(similarInfographList.get(position).getRotaOrder()==null){
                                rota_order = 1;
                            }else {
                                rota_order = similarInfographList.get(position).getRotaOrder();
                            }
                            origin = "Bottom_Sheet_Similar_Infografics_Page";
                            // saveFollow sends source_id. A row without a source id follows source
                            // 0.
                            source_id = similarInfographList.get(position).getSourceId() != null ? similarInfographList.get(position).getSourceId() : 0;
                            Log.e(TAG, "source_id"+source_id);
                            // Every bottom-sheet request (flag, like, unlike, bookmark) identifies
                            // the row by info_graph. A null id is sent as "0".
                            info_graph = similarInfographList.get(position).getIId() != null ? similarInfographList.get(position).getIId() : 0;
                            Log.e(TAG, "infograph_id"+info_graph);
                            source_url = similarInfographList.get(position).getSourceURL();
                            Log.e(TAG,"source_url:-"+source_url);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // Cleared first, so a row without an external URL, or with one that cannot
                        // be parsed, shows an empty source name and not the last row's host.
                        external_host = null;
                        if(similarInfographList.get(position).getExternalUrl()!=null) {
                            try {
                                // java.net.URL needs a protocol. A value such as a bare host name
                                // throws MalformedURLException, which is only logged.
                                URL external_url = new URL(similarInfographList.get(position).getExternalUrl());
                                String host = external_url.getHost();
                                external_host = host.replace("www.", "");
                                Log.d("Host", "Third party external url "+external_host );
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }

                        }
                        // Unlike external_host, source_host is not cleared first, so it keeps the
                        // previous value when this row has no source URL or it cannot be parsed.
                        if(similarInfographList.get(position).getSourceURL()!=null) {
                            try {
                                URL source_url = new URL(similarInfographList.get(position).getSourceURL());
                                String host = source_url.getHost();
                                source_host = host.replace("www.", "");
                                Log.d("Host", "Third party source url "+source_host );
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                        }
                        // The flag request is queued before the sheet views are looked up.
                        // Retrofit delivers callbacks on the Android main thread, so the response
                        // is handled after this handler has assigned iv_like, iv_unlike and
                        // iv_bookmark.
                        loadFlag();
                        // A new dialog is created on every tap, and mDialog is pointed at it so
                        // the sheet's handlers can dismiss it.
                        mDialog = new BottomSheetDialog(context);
                        Window window = mDialog.getWindow();
                        window.setGravity(Gravity.BOTTOM);                      // to show bottom of the activity
                        // The sheet window fills the screen width and height and sits at the
                        // bottom.
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        // The sheet is inflated with no parent. setContentView later gives it the
                        // dialog's container.
                        View sheetView = LayoutInflater.from(context).inflate(R.layout.fragment_bottom_sheet, null);
                        imageDetailsLayout = sheetView.findViewById(R.id.imageDetailsLayout);
                        likeLayout = sheetView.findViewById(R.id.likeLayout);
                        unlikeLayout = sheetView.findViewById(R.id.unlikeLayout);
                        bookmarkLayout = sheetView.findViewById(R.id.bookmarkLayout);
                        similarInfographLayout = sheetView.findViewById(R.id.similarInfographLayout);
                        saveLayout = sheetView.findViewById(R.id.saveLayout);
                        iv_like = sheetView.findViewById(R.id.iv_like_dot);
                        iv_unlike = sheetView.findViewById(R.id.iv_unlike_dot);
                        iv_bookmark = sheetView.findViewById(R.id.iv_bookmark_dot);
                        textViewDetails = sheetView.findViewById(R.id.textViewDetails);
                        textLike = sheetView.findViewById(R.id.textLike);
                        textUnlike = sheetView.findViewById(R.id.textUnlike);
                        textBookmark = sheetView.findViewById(R.id.textBookmark);
                        textSimilarInfograph = sheetView.findViewById(R.id.textSimilarInfograph);
                        textFollow = sheetView.findViewById(R.id.textFollow);
                        sourceName = sheetView.findViewById(R.id.source_name);
                        sourceName.setText(external_host);
                        // Topic, geo-political, entity and meta tag lists are rebuilt into adapter
                        // fields before navigating. A missing list passes on null.
                        imageDetailsLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Log.e("page","gettingposition:-"+position+"page_number:-"+getPageNumber(position));
                                // The lists are cleared first so that nothing from an earlier row
                                // is passed on when this row lacks a list.
                                topicsList = null;
                                geoPoliticalList = null;
                                entityList = null;
                                customMetaTagsList = null;
                                if (similarInfographList.get(position).getTopics()!= null) {
                                    List<Topic> topics = similarInfographList.get(position).getTopics();
                                    try {
                                        // The list is created before the empty check, so an empty
                                        // topic list is passed on as an empty list and not as
                                        // null.
                                        topicsList = new ArrayList<String>();
                                        if (!topics.isEmpty()) {
                                            for (int i = 0; i < topics.size(); i++) {
                                                // This path collects each topic's topic code. The
                                                // thumbnail path collects each topic's filter.
                                                topicsList.add(topics.get(i).getTopicCode());
                                            }
                                            Log.e("Topics", "topics value" +String.valueOf(topicsList));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (similarInfographList.get(position).getGeoPolitical()!= null) {
                                    List<GeoPolitical> geoPolitical = similarInfographList.get(position).getGeoPolitical();
                                    try {
                                        geoPoliticalList = new ArrayList<String>();
                                        if (!geoPolitical.isEmpty()) {
                                            geoPoliticalList.clear();
                                            for (int i = 0; i < geoPolitical.size(); i++) {
                                                // A geopolitical entry whose code equals this string
                                                // is not added to the list. A null code throws
                                                // inside the try, and the list keeps only the
                                                // entries added before it.
                                                if(geoPolitical.get(i).getGpCode().equals("Default  / All GPIDs")){
                                                    geoPoliticalList.remove(geoPolitical.get(i).getGpCode());
                                                }else {
                                                    geoPoliticalList.add(geoPolitical.get(i).getGpCode());
                                                }
                                            }
                                            Log.e(TAG, "Geopolitical value:-" +String.valueOf(geoPoliticalList));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (similarInfographList.get(position).getEntity()!= null) {
                                    List<Entity> entity = similarInfographList.get(position).getEntity();
                                    try {
                                        entityList = new ArrayList<String>();
                                        if (!entity.isEmpty()) {
                                            entityList.clear();
                                            for (int i = 0; i < entity.size(); i++) {
                                                entityList.add(entity.get(i).getEntityCode());
                                            }
                                            Log.e(TAG, "Entity value:-" +String.valueOf(entityList));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (similarInfographList.get(position).getCustomMetaTags()!= null) {
                                    List<CustomMetaTag> customMetaTagList = similarInfographList.get(position).getCustomMetaTags();
                                    try {
                                        customMetaTagsList = new ArrayList<String>();
                                        if (!customMetaTagList.isEmpty()) {
                                            customMetaTagsList.clear();
                                            for (int i = 0; i < customMetaTagList.size(); i++) {
                                                customMetaTagsList.add(customMetaTagList.get(i).getMetatag());
                                            }
                                            Log.e(TAG, " Custome Meta Tagvalue:-" +String.valueOf(customMetaTagsList));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // A CId of 3 opens the slider, 2 opens the web view with a
                                // reduced bundle, and anything else, null included, opens the
                                // image detail screen.
                                if (Integer.valueOf(3).equals(similarInfographList.get(position).getCId())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("i_id",similarInfographList.get(position).getIId());
                                    // These getters feed putDouble and putInt, so each one must
                                    // return a value. A null here throws out of the handler before
                                    // navigation.
                                    bundle.putDouble("rating",similarInfographList.get(position).getRating());
                                    bundle.putInt("c_id",similarInfographList.get(position).getCId());
                                    bundle.putInt("minutes_to_read",similarInfographList.get(position).getMinutesToRead());
                                    // rota_order and origin come from the overflow tap that opened
                                    // this sheet.
                                    bundle.putInt("RotaOrder", rota_order);
                                    bundle.putInt("position",position);
                                    bundle.putInt("page_number",getPageNumber(position));
                                    bundle.putString("origin",origin);
                                    bundle.putString("uploaded_by",similarInfographList.get(position).getUploadedBy());
                                    bundle.putString("user_device_id",similarInfographList.get(position).getUserDeviceId());
                                    bundle.putInt("viewCount",similarInfographList.get(position).getViewCount());
                                    // Sends the field counts and not the row getters, so a like or
                                    // unlike done in this sheet before opening is already counted.
                                    bundle.putInt("likecount",likecount);
                                    bundle.putInt("unlikeCount",unlikecount);
                                    bundle.putInt("shareCount",similarInfographList.get(position).getShareCount());
                                    bundle.putInt("source_id",similarInfographList.get(position).getSourceId());
                                    bundle.putString("hash_id",similarInfographList.get(position).getHashId());
                                    bundle.putString("share_url", similarInfographList.get(position).getShareUrl());
                                    bundle.putString("share_string", similarInfographList.get(position).getShareString());
                                    bundle.putString("source_URL", similarInfographList.get(position).getSourceURL());
                                    bundle.putString("internal_url", similarInfographList.get(position).getInternalUrl());
                                    bundle.putString("description", similarInfographList.get(position).getDescription());
                                    bundle.putString("name", similarInfographList.get(position).getName());
                                    bundle.putString("external_url", similarInfographList.get(position).getExternalUrl());
                                    bundle.putString("mtcode",similarInfographList.get(position).getMtcode());
                                    bundle.putString("content_type",similarInfographList.get(position).getContentType());
                                    bundle.putString("date_created", String.valueOf(similarInfographList.get(position).getDateCreated()));
                                    // The lists are ArrayList instances or null, so the
                                    // Serializable cast holds and a null is stored as a null
                                    // extra.
                                    bundle.putSerializable("topics", (Serializable) topicsList);
                                    bundle.putSerializable("geopolitical",(Serializable) geoPoliticalList);
                                    bundle.putSerializable("entity",(Serializable) entityList);
                                    bundle.putSerializable("customTag",(Serializable) customMetaTagsList);
                                    SliderImageFragment sliderImageFragment = new SliderImageFragment();
                                    sliderImageFragment.setArguments(bundle);
                                    ((HomeActivity) context).loadFragment(sliderImageFragment);
                                    // The sheet is dismissed only after the fragment load has been
                                    // requested.
                                    mDialog.dismiss();
                                }
                                else if (Integer.valueOf(2).equals(similarInfographList.get(position).getCId())) {
                                    Bundle bundle = new Bundle();
                                    try {
                                        // The web screen gets only the id, the two URLs and the
                                        // tracking values. Its origin is fixed and does not use
                                        // the sheet's origin.
                                        bundle.putInt("i_id", similarInfographList.get(position).getIId());
                                        bundle.putString("external_url", similarInfographList.get(position).getExternalUrl());
                                        bundle.putString("source_url", similarInfographList.get(position).getSourceURL());
                                        bundle.putInt("RotaOrder", rota_order);
                                        bundle.putInt("position", position);
                                        bundle.putInt("page_number", getPageNumber(position));
                                        bundle.putString("origin", "Similar_Infografics_Page");
                                        WebFragment webFragment = new WebFragment();
                                        webFragment.setArguments(bundle);
                                        ((HomeActivity) context).loadFragment(webFragment);
                                        mDialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("i_id",similarInfographList.get(position).getIId());
                                    bundle.putDouble("rating",similarInfographList.get(position).getRating());
                                    // For a null CId the c_id key is left out, because putInt
                                    // cannot take a null Integer.
                                    if (similarInfographList.get(position).getCId() != null)
                                        bundle.putInt("c_id",similarInfographList.get(position).getCId());
                                    bundle.putInt("minutes_to_read",similarInfographList.get(position).getMinutesToRead());
                                    bundle.putInt("RotaOrder", rota_order);
                                    bundle.putInt("position",position);
                                    bundle.putInt("page_number",getPageNumber(position));
                                    bundle.putString("origin",origin);
                                    bundle.putString("uploaded_by",similarInfographList.get(position).getUploadedBy());
                                    bundle.putString("user_device_id",similarInfographList.get(position).getUserDeviceId());
                                    bundle.putInt("viewCount",similarInfographList.get(position).getViewCount());
                                    bundle.putInt("likecount",likecount);
                                    bundle.putInt("unlikeCount",unlikecount);
                                    bundle.putInt("shareCount",similarInfographList.get(position).getShareCount());
                                    bundle.putInt("source_id",similarInfographList.get(position).getSourceId());
                                    bundle.putString("hash_id",similarInfographList.get(position).getHashId());
                                    bundle.putString("share_url", similarInfographList.get(position).getShareUrl());
                                    bundle.putString("share_string", similarInfographList.get(position).getShareString());
                                    bundle.putString("source_URL", similarInfographList.get(position).getSourceURL());
                                    bundle.putString("internal_url", similarInfographList.get(position).getInternalUrl());
                                    bundle.putString("description", similarInfographList.get(position).getDescription());
                                    bundle.putString("name", similarInfographList.get(position).getName());
                                    bundle.putString("external_url", similarInfographList.get(position).getExternalUrl());
                                    bundle.putString("mtcode",similarInfographList.get(position).getMtcode());
                                    bundle.putString("content_type",similarInfographList.get(position).getContentType());
                                    bundle.putString("date_created", String.valueOf(similarInfographList.get(position).getDateCreated()));
                                    bundle.putSerializable("topics", (Serializable) topicsList);
                                    bundle.putSerializable("geopolitical",(Serializable) geoPoliticalList);
                                    bundle.putSerializable("entity",(Serializable) entityList);
                                    bundle.putSerializable("customTag",(Serializable) customMetaTagsList);
                                    Image_Detail_Fragment image_detail_fragment = new Image_Detail_Fragment();
                                    image_detail_fragment.setArguments(bundle);
                                    ((HomeActivity) context).loadFragment(image_detail_fragment);
                                    mDialog.dismiss();
                                }
                            }
                        });
                        likeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The like and unlike flags come from the last loadFlag response.
                                // With neither set, a like is recorded as an audit call followed
                                // by saveLike.
                                if (!DataConstants.IS_LIKED && !DataConstants.IS_UNLIKED) {
                                    loadLikeAudit();
                                } else if (DataConstants.IS_LIKED && !DataConstants.IS_UNLIKED) {
                                    // When the row is already liked, tapping like again looks up
                                    // the like id and deletes the like.
                                    loadLikeId();
                                } else if (!DataConstants.IS_LIKED && DataConstants.IS_UNLIKED) {
                                    // When the row is unliked, the like is added and the unlike is
                                    // removed. The two chains run independently, and each ends
                                    // with loadFlag. If both flags are true, none of these
                                    // branches runs and the tap does nothing.
                                    loadLikeAudit();
                                    loadUnlikeId();
                                }
                            }
                        });
                        unlikeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The unlike button mirrors the like button. With neither flag
                                // set, an unlike audit is recorded and saveUnlike follows.
                                if (!DataConstants.IS_LIKED && !DataConstants.IS_UNLIKED) {
                                    loadUnlikeAudit();
                                } else if (DataConstants.IS_LIKED && !DataConstants.IS_UNLIKED) {
                                    // Switching from liked to unliked adds the unlike and deletes
                                    // the like in two independent chains.
                                    loadUnlikeAudit();
                                    loadLikeId();
                                } else if (!DataConstants.IS_LIKED && DataConstants.IS_UNLIKED) {
                                    // A second unlike tap removes the existing unlike.
                                    loadUnlikeId();
                                }
                            }
                        });
                        bookmarkLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // IS_BOOKMARKED comes from the last loadFlag. When it is not set,
                                // the bookmark is added through an audit call followed by
                                // saveBookmark.
                                if (!DataConstants.IS_BOOKMARKED) {
                                    loadBookmarkAudit();
                                } else if (DataConstants.IS_BOOKMARKED) {
                                    // The bookmark id lookup and delete run in parallel with the
                                    // unbookmark audit. The audit does not wait for the delete to
                                    // succeed.
                                    loadBookmarkId();
                                    loadUnBookmarkAudit();
                                }
                            }
                        });
                        similarInfographLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.e("page","gettingposition:-"+position+"page_number:-"+getPageNumber(position));
                                Bundle bundle = new Bundle();
                                // This path sends no topic, geopolitical, entity or tag lists.
                                bundle.putInt("i_id",similarInfographList.get(position).getIId());
                                bundle.putDouble("rating",similarInfographList.get(position).getRating());
                                if (similarInfographList.get(position).getCId() != null)
                                    bundle.putInt("c_id",similarInfographList.get(position).getCId());
                                bundle.putInt("minutes_to_read",similarInfographList.get(position).getMinutesToRead());
                                bundle.putInt("RotaOrder", rota_order);
                                bundle.putInt("position",position);
                                bundle.putInt("page_number", getPageNumber(position));
                                bundle.putString("origin",origin);
                                bundle.putString("uploaded_by",similarInfographList.get(position).getUploadedBy());
                                bundle.putString("user_device_id",similarInfographList.get(position).getUserDeviceId());
                                bundle.putInt("viewCount",similarInfographList.get(position).getViewCount());
                                // Reads the counts straight from the row and not from the
                                // defaulted fields, so a null count throws here and nothing opens.
                                bundle.putInt("likecount",similarInfographList.get(position).getLikecount());
                                bundle.putInt("unlikeCount",similarInfographList.get(position).getUnlikeCount());
                                bundle.putInt("shareCount",similarInfographList.get(position).getShareCount());
                                bundle.putInt("source_id",similarInfographList.get(position).getSourceId());
                                bundle.putString("hash_id",similarInfographList.get(position).getHashId());
                                bundle.putString("share_url", similarInfographList.get(position).getShareUrl());
                                bundle.putString("share_string", similarInfographList.get(position).getShareString());
                                bundle.putString("source_URL", similarInfographList.get(position).getSourceURL());
                                bundle.putString("internal_url", similarInfographList.get(position).getInternalUrl());
                                bundle.putString("description", similarInfographList.get(position).getDescription());
                                bundle.putString("name", similarInfographList.get(position).getName());
                                bundle.putString("external_url", similarInfographList.get(position).getExternalUrl());
                                bundle.putString("mtcode",similarInfographList.get(position).getMtcode());
                                bundle.putString("content_type",similarInfographList.get(position).getContentType());
                                bundle.putString("date_created", String.valueOf(similarInfographList.get(position).getDateCreated()));
                                SimilarInfographicsFragment similarInfographicsFragment = new SimilarInfographicsFragment();
                                similarInfographicsFragment.setArguments(bundle);
                                ((HomeActivity) context).loadFragment(similarInfographicsFragment);
                                mDialog.dismiss();
                            }
                        });
                        //Listen on Follow
                        saveLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Follows the source whose id the overflow tap stored in
                                // source_id. The result is not checked.
                                saveFollow();
                            }
                        });
                        // The content view must be set before show so that the sheet opens with
                        // this row's layout.
                        mDialog.setContentView(sheetView);
                        mDialog.show();
                    }
                });
                /* onClick listener to view a infographic*/
                imageVH.wrapContentDraweeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Thumbnail taps send the fixed origin "Similar_Infografics_Page" and the
                        // list's own like counts. rota_order is only assigned in the overflow and
                        // bookmark icon handlers, so it holds the value from the last one used.
                        Log.e("page","gettingposition:-"+position+"page_number:-"+getPageNumber(position));
                        // Clears the lists shared with the sheet handlers, so that a row without a
                        // list does not pass on values built for another row.
                        topicsList = null;
                        geoPoliticalList = null;
                        entityList = null;
                        customMetaTagsList = null;
                        if (similarInfographList.get(position).getTopics() != null) {
                            List<Topic> topics = similarInfographList.get(position).getTopics();
                            try {
                                topicsList = new ArrayList<String>();
                                if (!topics.isEmpty()) {
                                    for (int i = 0; i < topics.size(); i++) {
                                        // This path collects each topic's filter, while the
                                        // sheet's details path collects topic codes. The same row
                                        // can therefore send different topic values depending on
                                        // how it was opened.
                                        topicsList.add(topics.get(i).getFilter());
                                    }
                                    Log.e("Topics", "topics value" +String.valueOf(topicsList));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (similarInfographList.get(position).getGeoPolitical() != null) {
                            List<GeoPolitical> geoPolitical = similarInfographList.get(position).getGeoPolitical();
                            try {
                                geoPoliticalList = new ArrayList<String>();
                                if (!geoPolitical.isEmpty()) {
                                    geoPoliticalList.clear();
                                    for (int i = 0; i < geoPolitical.size(); i++) {
                                        // An entry with this code is not added. A null code
                                        // throws, and the list keeps only the entries collected
                                        // before it.
                                        if(geoPolitical.get(i).getGpCode().equals("Default  / All GPIDs")){
                                            geoPoliticalList.remove(geoPolitical.get(i).getGpCode());
                                        }else {
                                            geoPoliticalList.add(geoPolitical.get(i).getGpCode());
                                        }
                                    }
                                    Log.e(TAG, "Geopolitical value:-" +String.valueOf(geoPoliticalList));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (similarInfographList.get(position).getEntity() != null) {
                            List<Entity> entity = similarInfographList.get(position).getEntity();
                            try {
                                entityList = new ArrayList<String>();
                                if (!entity.isEmpty()) {
                                    entityList.clear();
                                    for (int i = 0; i < entity.size(); i++) {
                                        entityList.add(entity.get(i).getEntityCode());
                                    }
                                    Log.e(TAG, "Entity value:-" +String.valueOf(entityList));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (similarInfographList.get(position).getCustomMetaTags() != null) {
                            List<CustomMetaTag> customMetaTag = similarInfographList.get(position).getCustomMetaTags();
                            try {
                                customMetaTagsList = new ArrayList<String>();
                                if (!customMetaTag.isEmpty()) {
                                    customMetaTagsList.clear();
                                    for (int i = 0; i < customMetaTag.size(); i++) {
                                        customMetaTagsList.add(customMetaTag.get(i).getMetatag());
                                    }
                                    Log.e(TAG, " Custome Meta Tagvalue:-" +String.valueOf(customMetaTagsList));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Same CId routing as the sheet: 3 opens the slider and 2 opens the web
                        // view. Any other value, null included, opens image detail. There is no
                        // dialog to dismiss here.
                        if (Integer.valueOf(3).equals(similarInfographList.get(position).getCId())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("i_id",similarInfographList.get(position).getIId());
                            bundle.putDouble("rating",similarInfographList.get(position).getRating());
                            bundle.putInt("c_id",similarInfographList.get(position).getCId());
                            bundle.putInt("minutes_to_read",similarInfographList.get(position).getMinutesToRead());
                            bundle.putInt("RotaOrder", rota_order);
                            bundle.putInt("position",position);
                            bundle.putInt("page_number",getPageNumber(position));
                            bundle.putString("origin","Similar_Infografics_Page");
                            bundle.putString("uploaded_by",similarInfographList.get(position).getUploadedBy());
                            bundle.putString("user_device_id",similarInfographList.get(position).getUserDeviceId());
                            bundle.putInt("viewCount",similarInfographList.get(position).getViewCount());
                            // Uses the row's own counts. A null count throws on unboxing, and
                            // nothing opens.
                            bundle.putInt("likecount",similarInfographList.get(position).getLikecount());
                            bundle.putInt("unlikeCount",similarInfographList.get(position).getUnlikeCount());
                            bundle.putInt("shareCount",similarInfographList.get(position).getShareCount());
                            bundle.putInt("source_id",similarInfographList.get(position).getSourceId());
                            bundle.putString("hash_id",similarInfographList.get(position).getHashId());
                            bundle.putString("share_url", similarInfographList.get(position).getShareUrl());
                            bundle.putString("share_string", similarInfographList.get(position).getShareString());
                            bundle.putString("source_URL", similarInfographList.get(position).getSourceURL());
                            bundle.putString("internal_url", similarInfographList.get(position).getInternalUrl());
                            bundle.putString("description", similarInfographList.get(position).getDescription());
                            bundle.putString("name", similarInfographList.get(position).getName());
                            bundle.putString("external_url", similarInfographList.get(position).getExternalUrl());
                            bundle.putString("mtcode",similarInfographList.get(position).getMtcode());
                            bundle.putString("content_type",similarInfographList.get(position).getContentType());
                            bundle.putString("date_created", String.valueOf(similarInfographList.get(position).getDateCreated()));
                            bundle.putSerializable("topics", (Serializable) topicsList);
                            bundle.putSerializable("geopolitical",(Serializable) geoPoliticalList);
                            bundle.putSerializable("entity",(Serializable) entityList);
                            bundle.putSerializable("customTag",(Serializable) customMetaTagsList);
                            SliderImageFragment sliderImageFragment = new SliderImageFragment();
                            sliderImageFragment.setArguments(bundle);
                            ((HomeActivity) context).loadFragment(sliderImageFragment);
                        }
                        else if (Integer.valueOf(2).equals(similarInfographList.get(position).getCId())) {
                            Bundle bundle = new Bundle();
                            try {
                                bundle.putInt("i_id", similarInfographList.get(position).getIId());
                                bundle.putString("external_url", similarInfographList.get(position).getExternalUrl());
                                bundle.putString("source_url", similarInfographList.get(position).getSourceURL());
                                bundle.putInt("RotaOrder", rota_order);
                                bundle.putInt("position", position);
                                bundle.putInt("page_number", getPageNumber(position));
                                bundle.putString("origin", "Similar_Infografics_Page");
                                WebFragment webFragment = new WebFragment();
                                webFragment.setArguments(bundle);
                                ((HomeActivity) context).loadFragment(webFragment);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("i_id",similarInfographList.get(position).getIId());
                            bundle.putDouble("rating",similarInfographList.get(position).getRating());
                            // c_id is only added when present, because putInt cannot take a null.
                            if (similarInfographList.get(position).getCId() != null)
                                bundle.putInt("c_id",similarInfographList.get(position).getCId());
                            bundle.putInt("minutes_to_read",similarInfographList.get(position).getMinutesToRead());
                            bundle.putInt("RotaOrder", rota_order);
                            bundle.putInt("position",position);
                            bundle.putInt("page_number",getPageNumber(position));
                            bundle.putString("origin","Similar_Infografics_Page");
                            bundle.putString("uploaded_by",similarInfographList.get(position).getUploadedBy());
                            bundle.putString("user_device_id",similarInfographList.get(position).getUserDeviceId());
                            bundle.putInt("viewCount",similarInfographList.get(position).getViewCount());
                            bundle.putInt("likecount",similarInfographList.get(position).getLikecount());
                            bundle.putInt("unlikeCount",similarInfographList.get(position).getUnlikeCount());
                            bundle.putInt("shareCount",similarInfographList.get(position).getShareCount());
                            bundle.putInt("source_id",similarInfographList.get(position).getSourceId());
                            bundle.putString("hash_id",similarInfographList.get(position).getHashId());
                            bundle.putString("share_url", similarInfographList.get(position).getShareUrl());
                            bundle.putString("share_string", similarInfographList.get(position).getShareString());
                            bundle.putString("source_URL", similarInfographList.get(position).getSourceURL());
                            bundle.putString("internal_url", similarInfographList.get(position).getInternalUrl());
                            bundle.putString("description", similarInfographList.get(position).getDescription());
                            bundle.putString("name", similarInfographList.get(position).getName());
                            bundle.putString("external_url", similarInfographList.get(position).getExternalUrl());
                            bundle.putString("mtcode",similarInfographList.get(position).getMtcode());
                            bundle.putString("content_type",similarInfographList.get(position).getContentType());
                            bundle.putString("date_created", String.valueOf(similarInfographList.get(position).getDateCreated()));
                            bundle.putSerializable("topics", (Serializable) topicsList);
                            bundle.putSerializable("geopolitical",(Serializable) geoPoliticalList);
                            bundle.putSerializable("entity",(Serializable) entityList);
                            bundle.putSerializable("customTag",(Serializable) customMetaTagsList);
                            Image_Detail_Fragment image_detail_fragment = new Image_Detail_Fragment();
                            image_detail_fragment.setArguments(bundle);
                            ((HomeActivity) context).loadFragment(image_detail_fragment);
                        }
                    }
                });
                /* loading the thumbnail of the infographic */
                if (similarInfographList.get(position).getInternalUrl() != null) {
                    // Without an internal URL the image is not reset, so a recycled card keeps the
                    // previous row's thumbnail.
                    try {
                        imageVH.wrapContentDraweeView.setImageURI(similarInfographList.get(position).getInternalUrl());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case NATIVE_FB_AD:
                /* showing the facebook native ads */
                final AdHolder adHolder = (AdHolder) holder;
                // A recycled AdHolder may still hold an AdOptionsView from an earlier bind.
                // Clearing it keeps a new one from being added beside the old one.
                adHolder.adChoicesContainer.removeAllViews();
                // A new ad is requested on every bind, so scrolling a Facebook ad row back into
                // view loads a fresh ad.
                final NativeAd nativeAd = new NativeAd(context, "YOUR_FACEBOOK_PLACEMENT_ID");
                nativeAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(TAG,"facebook native error : "+adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.e(TAG,"Getting Fb Ad"+ad);
                        // The listener ignores callbacks for any ad other than the one created in
                        // this bind.
                        if (ad != nativeAd) {
                            return;
                        }
                        adHolder.adChoicesContainer.setVisibility(View.VISIBLE);
                        adHolder.nativeAdLayout.setVisibility(View.VISIBLE);
                        adHolder.tvAdTitle.setText(nativeAd.getAdvertiserName());
                        adHolder.tvAdSocialContext.setText(nativeAd.getAdSocialContext());
                        adHolder.tvAdBody.setText(nativeAd.getAdBodyText());
                        adHolder.btnAdCallToAction.setText(nativeAd.getAdCallToAction());
                        adHolder.tvAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                        // INVISIBLE, rather than GONE, keeps the button's space in the layout when
                        // the ad has no call to action.
                        adHolder.btnAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        AdOptionsView adChoicesView = new AdOptionsView(context, nativeAd, adHolder.nativeAdLayout);
                        // Index 0 places the options view first in the container.
                        adHolder.adChoicesContainer.addView(adChoicesView, 0);
                        List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(adHolder.btnAdCallToAction);
                        clickableViews.add(adHolder.mvAdMedia);
                        // The media view and the call-to-action button are the views registered as
                        // clickable for the ad.
                        nativeAd.registerViewForInteraction(adHolder.adChoicesContainer, adHolder.mvAdMedia, adHolder.ivAdIcon, clickableViews);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                // Loading is asynchronous. The row shows whatever the layout shows by default
                // until onAdLoaded fills it.
                nativeAd.loadAd();
                break;
            case NATIVE_AD_MOB:
                final UnifiedNativeAdViewHolder adViewHolder = (UnifiedNativeAdViewHolder) holder;
                /* showing the native ads */
                AdLoader.Builder builder = new AdLoader.Builder(context, "YOUR_ADMOB_NATIVE_AD_UNIT_ID")
            .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    Log.e(TAG,"Getting adbody"+unifiedNativeAd.getBody());
                    Log.e(TAG,"Getting getIcon"+unifiedNativeAd.getIcon());
                    Log.e(TAG,"Getting getAdvertiser"+unifiedNativeAd.getAdvertiser());
                    Log.e(TAG,"Getting getHeadline"+unifiedNativeAd.getHeadline());
                    Log.e(TAG,"Getting getCallToAction"+unifiedNativeAd.getCallToAction());
                    Log.e(TAG,"Getting getPrice"+unifiedNativeAd.getPrice());
                    Log.e(TAG,"Getting getStarRating"+unifiedNativeAd.getStarRating());
                    Log.e(TAG,"Getting getStore"+unifiedNativeAd.getStore());

                    // Assign views to the UnifiedNativeAdView.

                    adViewHolder.adView.setMediaView(adViewHolder.ad_media);
                    adViewHolder.adView.setIconView(adViewHolder.ad_icon);
                    adViewHolder.adView.setHeadlineView(adViewHolder.ad_headline);
                    adViewHolder.adView.setBodyView(adViewHolder.ad_body);
                    adViewHolder.adView.setCallToActionView(adViewHolder.ad_call_to_action);
                    adViewHolder.adView.setAdvertiserView(adViewHolder.ad_advertiser);
                    adViewHolder.adView.setStarRatingView(adViewHolder.ad_stars);
                    adViewHolder.adView.setPriceView(adViewHolder.ad_price);
                    adViewHolder.adView.setStoreView(adViewHolder.ad_store);

                    // Populate the UnifiedNativeAdView with the ad's assets.
                    adViewHolder.ad_headline.setText(unifiedNativeAd.getHeadline());
                    adViewHolder.ad_body.setText(unifiedNativeAd.getBody());
                    adViewHolder.ad_call_to_action.setText(unifiedNativeAd.getCallToAction());
                    // The media content is passed to the MediaView, which renders the ad's image
                    // or video.
                    adViewHolder.ad_media.setMediaContent(unifiedNativeAd.getMediaContent());

                    com.google.android.gms.ads.formats.NativeAd.Image icon = unifiedNativeAd.getIcon();

                    // Optional assets that are missing become INVISIBLE, so the card keeps the
                    // same layout whichever assets arrive.
                    if (icon == null) {
                        adViewHolder.ad_icon.setVisibility(View.INVISIBLE);
                    } else {
                        adViewHolder.ad_icon.setImageDrawable(icon.getDrawable());
                        adViewHolder.ad_icon.setVisibility(View.VISIBLE);
                    }

                    if (unifiedNativeAd.getPrice() == null) {
                        adViewHolder.ad_price.setVisibility(View.INVISIBLE);
                    } else {
                        adViewHolder.ad_price.setVisibility(View.VISIBLE);
                        adViewHolder.ad_price.setText(unifiedNativeAd.getPrice());
                    }

                    if (unifiedNativeAd.getStore() == null) {
                        adViewHolder.ad_store.setVisibility(View.INVISIBLE);
                    } else {
                        adViewHolder.ad_store.setVisibility(View.VISIBLE);
                        adViewHolder.ad_store.setText(unifiedNativeAd.getStore());
                    }

                    if (unifiedNativeAd.getStarRating() == null) {
                        adViewHolder.ad_stars.setVisibility(View.INVISIBLE);
                    } else {
                        adViewHolder.ad_stars.setVisibility(View.VISIBLE);
                        adViewHolder.ad_stars.setRating(unifiedNativeAd.getStarRating().floatValue());
                    }

                    if (unifiedNativeAd.getAdvertiser() == null) {
                        adViewHolder.ad_advertiser.setVisibility(View.INVISIBLE);
                    } else {
                        adViewHolder.ad_advertiser.setVisibility(View.VISIBLE);
                        adViewHolder.ad_advertiser.setText(unifiedNativeAd.getAdvertiser());
                    }

                    // The ad is attached only after every asset view has been registered and
                    // filled, so that the SDK tracks the views that were set up.
                    adViewHolder.adView.setNativeAd(unifiedNativeAd);
                    // The card is emptied and adView becomes its only child.
                    adViewHolder.cardView.removeAllViews();
                    adViewHolder.cardView.addView(adViewHolder.adView);
                }
            });
                // Video ads start muted.
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
                builder.withNativeAdOptions(adOptions);
                // The ad view stays hidden until onAdLoaded. If loading fails, nothing changes and
                // the row stays blank.
                adViewHolder.adView.setVisibility(View.INVISIBLE);
                builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                    }

                    @Override
                    public void onAdLoaded() {
                        Log.e("Ads","loaded native ad");
                        adViewHolder.adView.setVisibility(View.VISIBLE);
                        adViewHolder.cardView.setVisibility(View.VISIBLE);
                    }

                }).build().loadAd(new AdRequest.Builder().build());

                break;
            case LOADING:
                // Do nothing
                break;
        }
    }

    /**
     * A null list counts as 0 rows.
     */
    @Override
    public int getItemCount() {
        return similarInfographList == null ? 0 : similarInfographList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row object's hashCode, so it only stays the same across changes if the
        // model's hashCode does.
        return similarInfographList.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // The AdMob flag is checked before the Facebook flag. If a check throws, for example when
        // a null flag is unboxed, the catch falls through to the footer check.
        try {
            if (similarInfographList.get(position).getAdmob()) {
                return NATIVE_AD_MOB;
            } else if (similarInfographList.get(position).getFb_ad()) {
                return  NATIVE_FB_AD;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: with 10 rows and a footer added, position 9 is LOADING and positions 0 to 8 are
        // ITEM unless they carry an ad flag.
        return (position == similarInfographList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public void add(SimilarNewsHeadline presence) {
        // Appends the row and notifies its new last index, so RecyclerView animates one insertion.
        similarInfographList.add(presence);
        notifyItemInserted(similarInfographList.size() - 1);
    }

    public void addAll(List<SimilarNewsHeadline> presenceList) {
        // Each row is added with its own insert notification, so n rows give n notifications.
        for (SimilarNewsHeadline presence : presenceList) {
            add(presence);
        }
    }

    public void remove(SimilarNewsHeadline item) {
        // indexOf uses equals, so the first matching row is removed. A row that is not in the list
        // leaves it unchanged.
        int position = similarInfographList.indexOf(item);
        if (position > -1) {
            similarInfographList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void removeItem(int adapterPosition) {
        // Throws IndexOutOfBoundsException for a position outside the list. Rows after the removed
        // one are marked as changed so that they bind again.
        similarInfographList.remove(adapterPosition);
        notifyItemRemoved(adapterPosition);
        notifyItemRangeChanged(adapterPosition, similarInfographList.size());
    }

    public void clear() {
        // The footer flag is cleared first. Rows are then removed from the front one at a time,
        // each with its own removal notification, until the count reaches 0.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        // Counts every entry, including ad rows and the footer item.
        return getItemCount() == 0;
    }


    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The footer is a blank SimilarNewsHeadline appended at the end. It shows as LOADING while
        // isLoadingAdded is true and neither ad flag reads true.
        add(new SimilarNewsHeadline());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Assumes the last entry is the footer and removes whatever is there. On an empty list,
        // getItem(-1) throws IndexOutOfBoundsException.
        int position = similarInfographList.size() - 1;
        SimilarNewsHeadline presence = getItem(position);

        if (presence != null) {
            similarInfographList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public SimilarNewsHeadline getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return similarInfographList.get(position);
    }

    /**
     * Main list's content ViewHolder
     */
    protected class ImageVH extends RecyclerView.ViewHolder{
        /**
         * Holds the image_card views found by id. Only title, subtitle, thumbnail, overflow,
         * promoted badge, bookmark icon and card are bound or clicked in this adapter.
         */
        private TextView title, subtitle, in;
        private ImageView save;
        private ImageView image;
        private FloatingActionButton fab;
        private CardView cardView;
        private WrapContentDraweeView wrapContentDraweeView;
        private CircleImageView civ;
        private ImageView overflow;
        private ImageView promoted;

        public ImageVH(View itemView) {
            // Each lookup runs once per holder. An id that is missing from image_card leaves its
            // field null, and binding then throws when it uses that field.
            super(itemView);
            title = itemView.findViewById(R.id.title);
            in = itemView.findViewById(R.id.tv_in);
            subtitle = itemView.findViewById(R.id.count);
            wrapContentDraweeView = itemView.findViewById(R.id.thumbnail_card);
            overflow = itemView.findViewById(R.id.overflow);
            promoted= itemView.findViewById(R.id.promoted);
            civ = itemView.findViewById(R.id.save_bookmark);
            cardView = itemView.findViewById(R.id.card_view_image);
        }
    }

    /**
     * ViewHolder for the loading footer
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Static because it needs nothing from the adapter. onBindViewHolder fills it when its ad
     * loads.
     */
    private static class AdHolder extends RecyclerView.ViewHolder {

        private NativeAdLayout nativeAdLayout;
        private MediaView mvAdMedia;
        private TextView tvAdTitle, tvAdBody, tvAdSocialContext, tvAdSponsoredLabel;
        private AppCompatButton btnAdCallToAction;
        private MediaView ivAdIcon;
        private LinearLayout adChoicesContainer;

        AdHolder(View view) {
            // These ids must exist in native_ad, because onAdLoaded writes to every one of these
            // fields.
            super(view);
            nativeAdLayout = view.findViewById(R.id.native_ad);
            mvAdMedia = view.findViewById(R.id.native_ad_media);
            tvAdTitle = view.findViewById(R.id.native_ad_title);
            tvAdBody = view.findViewById(R.id.native_ad_body);
            tvAdSocialContext = view.findViewById(R.id.native_ad_social_context);
            tvAdSponsoredLabel = view.findViewById(R.id.native_ad_sponsored_label);
            btnAdCallToAction = view.findViewById(R.id.native_ad_call_to_action);
            ivAdIcon = view.findViewById(R.id.native_ad_icon);
            adChoicesContainer = view.findViewById(R.id.ad_choices_container);
        }
    }

    /**
     * Holds the ad_unified views. adView starts hidden, and the load listener registers the asset
     * views on adView.
     */
    public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {

        private UnifiedNativeAdView adView;
        private com.google.android.gms.ads.formats.MediaView ad_media;
        private ImageView ad_icon;
        private TextView ad_headline, ad_body, ad_price, ad_store, ad_advertiser;
        private RatingBar ad_stars;
        private AppCompatButton ad_call_to_action;
        private CardView cardView;

        public UnifiedNativeAdViewHolder(View view) {
            // cardView is the container that adView is placed back into once the ad has loaded.
            super(view);
            cardView = view.findViewById(R.id.adCardView);
            adView = view.findViewById(R.id.ad_view);
            ad_media = view.findViewById(R.id.ad_media);
            ad_headline = view.findViewById(R.id.ad_headline);
            ad_body = view.findViewById(R.id.ad_body);
            ad_call_to_action = view.findViewById(R.id.ad_call_to_action);
            ad_icon = view.findViewById(R.id.ad_app_icon);
            ad_price = view.findViewById(R.id.ad_price);
            ad_stars = view.findViewById(R.id.ad_stars);
            ad_store = view.findViewById(R.id.ad_store);
            ad_advertiser = view.findViewById(R.id.ad_advertiser);
        }

    }

    // pages hold 20 items each
    public int getPageNumber(int size) {
        // Callers pass a zero-based row position, so positions 0 to 19 give page 1, 20 gives page
        // 2 and 45 gives page 3.
        return (size/20) + 1;
    }

    /*Follow Source*/
    private void saveFollow() {
        // The request is sent with source_id, users and token as the overflow tap and the last
        // bind left them.
        Call<FollowItem> call = callSaveFollowApi();
        call.enqueue(new Callback<FollowItem>() {
            // The response is ignored, including non-2xx statuses. Only a transport failure shows
            // a message.
            @Override
            public void onResponse(Call<FollowItem> call, Response<FollowItem> response) {
            }
            @Override
            public void onFailure(Call<FollowItem> call, Throwable t) {
                Log.e(TAG,"Exception"+t.getMessage());
                Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
            }
        });
    }
    private Call<FollowItem> callSaveFollowApi() {
        return infographService.saveFollow(String.valueOf(source_id),users,token);
    }


    /**fetching unique number for Like using auditService from server**/

    private void loadLikeAudit() {
        Log.d(TAG, "loadLikeAudit: ");
        // The returned UauId is the handoff to saveLike. It is written to LIKE_USER_AU_ID before
        // saveLike runs, and saveLike reads it back, so the order must stay as it is.
        Call<AuditItem> call = callLikeAuditApi();
        call.enqueue(new Callback<AuditItem> () {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    // A null body throws NullPointerException, which is caught. A toast then shows
                    // and the chain stops before saveLike.
                    AuditItem auditItem = response.body();
                    Integer id = auditItem.getUauId();
                    // A null UauId becomes the text "null" through String.valueOf and is stored
                    // that way.
                    String like_user_au_id = String.valueOf(id);
                    Utils.setValueInSharedPreference(context, DataConstants.LIKE_USER_AU_ID, like_user_au_id);
                    saveLike();
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
            }
        });
    }
    private Call<AuditItem> callLikeAuditApi() {
        // The audit records the row by info_graph, together with the page, position, origin and
        // rota order from the last overflow tap.
        return auditService.saveLikeAudit(token,like_audit_type,u_id,like_au_id,e_id,users, String.valueOf(info_graph),
                page_number,position1, origin, String.valueOf(rota_order));
    }

    /**Saving Like using InfographService**/

    private void saveLike() {
        Log.d(TAG, "saveLike: ");
        Call<LikeItem> call = callSaveLikeApi();
        call.enqueue(new Callback<LikeItem>() {
            @Override
            public void onResponse(Call<LikeItem> call, Response<LikeItem> response) {
                try {
                    if (response.isSuccessful()) {
                        // The local count rises only on a 2xx response. loadFlag still runs after
                        // any response so that the sheet icons show the server state.
                        likecount = likecount+1;
                    }
                    loadFlag();
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<LikeItem> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
            }
        });
    }
    private Call<LikeItem> callSaveLikeApi() {
        // The audit id is read back from shared preferences, so whatever loadLikeAudit stored last
        // is what gets sent.
        return infographService.saveLike(Utils.getValueFromSharedPreference(context,DataConstants.LIKE_USER_AU_ID), u_id ,
                String.valueOf(info_graph),token);
    }


    /**fetching unique number for Unlike using auditService from server**/

    private void loadUnlikeAudit() {
        Log.d(TAG, "loadUnLikeAudit: ");
        Call<AuditItem> call = callUnlikeAuditApi();
        call.enqueue(new Callback<AuditItem> () {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    // Same handoff as the like path: the unlike audit id is stored under
                    // UNLIKE_USER_AU_ID before saveUnlike reads it.
                    AuditItem auditItem = response.body();
                    Integer id = auditItem.getUauId();
                    String unlike_user_au_id = String.valueOf(id);
                    Utils.setValueInSharedPreference(context, DataConstants.UNLIKE_USER_AU_ID, unlike_user_au_id);
                    saveUnlike();
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
            }
        });
    }
    private Call<AuditItem> callUnlikeAuditApi() {
        return auditService.saveUnlikeAudit(token,unlike_audit_type,u_id,unlike_au_id,e_id,users,String.valueOf(info_graph),
                page_number,position1, origin, String.valueOf(rota_order));
    }

    /**Saving UnLike using InfographService**/

    private void saveUnlike() {
        Log.d(TAG, "saveUnlike: ");
        Call<UnlikeItem> call = callSaveUnlikeApi();
        call.enqueue(new Callback<UnlikeItem>() {
            @Override
            public void onResponse(Call<UnlikeItem> call, Response<UnlikeItem> response) {
                try {
                    if (response.isSuccessful()) {
                        // Counts only on a 2xx response. The flag reload runs either way.
                        unlikecount = unlikecount+1;
                    }
                    loadFlag();
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<UnlikeItem> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
            }
        });
    }
    private Call<UnlikeItem> callSaveUnlikeApi() {
        // Sends the stored unlike audit id for info_graph.
        return infographService.saveUnlike(Utils.getValueFromSharedPreference(context,DataConstants.UNLIKE_USER_AU_ID), u_id ,
                String.valueOf(info_graph),token);
    }

    /**fetching unique number for Bookmark using auditService from server**/

    private void loadBookmarkAudit() {
        Log.d(TAG, "loadBookmarkAudit: ");
        Call<AuditItem> call = callBookmarkAuditApi();
        call.enqueue(new Callback<AuditItem> () {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    // Stores the audit id under BOOKMARK_USER_AU_ID, the same key that the card
                    // icon's bookmark chain uses, so overlapping taps can overwrite each other's
                    // value.
                    AuditItem auditItem = response.body();
                    Integer id = auditItem.getUauId();
                    String bookmark_user_au_id = String.valueOf(id);
                    Utils.setValueInSharedPreference(context, DataConstants.BOOKMARK_USER_AU_ID, bookmark_user_au_id);
                    saveBookmark();
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
            }
        });
    }
    private Call<AuditItem> callBookmarkAuditApi() {
        return auditService.saveBookmarkAudit(token,bookmark_audit_type,u_id,bookmark_au_id,e_id,users,String.valueOf(info_graph),
                page_number,position1,origin, String.valueOf(rota_order));
    }

    /**Saving Bookmark using InfographService**/

    private void saveBookmark() {
        Log.d(TAG, "saveBookmark: ");
        Call<BookmarkItem> call = callSaveBookmarkApi();
        call.enqueue(new Callback<BookmarkItem>() {
            @Override
            public void onResponse(Call<BookmarkItem> call, Response<BookmarkItem> response) {
                try {
                    // Reloads the flags after any response status, so the bookmark icon shows what
                    // the server reports.
                    loadFlag();
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<BookmarkItem> call, Throwable t) {
                Log.e(TAG,"Exception"+t.getMessage());
                Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
            }
        });
    }
    private Call<BookmarkItem> callSaveBookmarkApi() {
        // Sends the stored bookmark audit id for info_graph.
        return infographService.saveBookmark(Utils.getValueFromSharedPreference(context,DataConstants.BOOKMARK_USER_AU_ID), u_id ,
                String.valueOf(info_graph),token);
    }


    /**fetching flagvalue using infographService**/

    private void loadFlag() {
        Log.d(TAG, "loadFlag: ");
        // Reads like, unlike and bookmark flags for info_graph into the static DataConstants
        // flags, which the sheet's click handlers then use to choose between add and remove.
        Call<FlagItem> call = callFlagApi();
        call.enqueue(new Callback<FlagItem>() {
            @Override
            public void onResponse(Call<FlagItem> call, Response<FlagItem> response) {
                try {
                    FlagItem flagItem = response.body();
                    // A null count throws on unboxing and is caught by the outer catch. A negative
                    // count matches neither branch and changes nothing.
                    int count = flagItem.getCount();
                    try {
                        if (count >0){
                            List<FlagResult> flagResults = fetchResults(response);
                            // If there are several results, the last one's flags win. A positive
                            // count with an empty result list leaves the flags unchanged.
                            for (FlagResult flagResult : flagResults) {
                                DataConstants.IS_LIKED = flagResult.getLikeFlag();
                                DataConstants.IS_UNLIKED = flagResult.getUnlikeFlag();
                                DataConstants.IS_BOOKMARKED = flagResult.getBookmarkFlag();
                                if(DataConstants.IS_LIKED){
                                    iv_like.setImageResource(R.drawable.ic_liked_icn);
                                }else {
                                    iv_like.setImageResource(R.drawable.ic_like_bottom_sheet_white);
                                }
                                if(DataConstants.IS_UNLIKED){
                                    iv_unlike.setImageResource(R.drawable.ic_unliked_icn);
                                }else {
                                    iv_unlike.setImageResource(R.drawable.ic_unlike_bottom_sheet_white);
                                }
                                if(DataConstants.IS_BOOKMARKED){
                                    iv_bookmark.setImageResource(R.drawable.ic_bookmark_bottomsheet_color);
                                }else {
                                    iv_bookmark.setImageResource(R.drawable.ic_bookmark_bottomsheet_white);
                                }
                            }
                        }else if (count == 0){
                            // A count of 0 means nothing is recorded, so every flag is cleared and
                            // the sheet icons are set to their unset images.
                            DataConstants.IS_LIKED = false;
                            DataConstants.IS_UNLIKED = false;
                            DataConstants.IS_BOOKMARKED = false;
                            iv_like.setImageResource(R.drawable.ic_like_bottom_sheet_white);
                            iv_unlike.setImageResource(R.drawable.ic_unlike_bottom_sheet_white);
                            iv_bookmark.setImageResource(R.drawable.ic_bookmark_bottomsheet_white);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<FlagItem> call, Throwable t) {
                t.printStackTrace();
                // A failed flag request cancels the call without any message, so the flags keep
                // their previous values.
                call.cancel();
            }
        });
    }

    private List<FlagResult> fetchResults(Response<FlagItem> response) {
        // A null body throws NullPointerException here. The caller's try blocks handle it.
        FlagItem flagItem = response.body();
        return flagItem.getResults();
    }

    private Call<FlagItem> callFlagApi() {
        return infographService.getFlagValue(token,u_id,String.valueOf(info_graph));
    }


    /**fetching the BookmarkFlag value using infographService**/

    private void loadBookmarkFlag() {
        // Refreshes only IS_BOOKMARKED, for info_graph_home. It touches no views, so the card icon
        // is not redrawn from this result.
        Log.d(TAG, "loadBookmarkFlag: ");
        Call<FlagItem> call = callBookmarkFlagApi();
        call.enqueue(new Callback<FlagItem>() {
            @Override
            public void onResponse(Call<FlagItem> call, Response<FlagItem> response) {
                try {
                    FlagItem flagItem = response.body();
                    int count = flagItem.getCount();
                    try {
                        if (count >0){
                            List<FlagResult> flagResults = flagItem.getResults();
                            // The last result's bookmark flag wins. An empty result list with a
                            // positive count leaves the flag unchanged.
                            for (FlagResult flagResult : flagResults) {
                                DataConstants.IS_BOOKMARKED = flagResult.getBookmarkFlag();
                            }
                        }else if (count == 0){
                            System.out.print("******************** Getting Flag value********************");
                            DataConstants.IS_BOOKMARKED = false;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<FlagItem> call, Throwable t) {
                t.printStackTrace();
                call.cancel();
                Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Call<FlagItem> callBookmarkFlagApi() {
        // Uses the same flag endpoint as loadFlag, but with the id of the card whose bookmark icon
        // was tapped.
        return infographService.getFlagValue(token,u_id,String.valueOf(info_graph_home));
    }


    /**fetching unique number for Bookmark using auditService from server**/

    private void loadHomeBookmarkAudit() {
        Log.d(TAG, "loadHomeBookmarkAudit: ");
        // The card icon's add chain: the audit id is stored under BOOKMARK_USER_AU_ID, then
        // saveHomeBookmark reads it.
        Call<AuditItem> call = callHomeBookmarkAuditApi();
        call.enqueue(new Callback<AuditItem> () {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem auditItem = response.body();
                    Integer id = auditItem.getUauId();
                    String bookmark_user_au_id = String.valueOf(id);
                    Utils.setValueInSharedPreference(context, DataConstants.BOOKMARK_USER_AU_ID, bookmark_user_au_id);
                    saveHomeBookmark();
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
            }
        });
    }
    private Call<AuditItem> callHomeBookmarkAuditApi() {
        // Same audit endpoint and type as the sheet's bookmark audit, with info_graph_home as the
        // item.
        return auditService.saveBookmarkAudit(token,bookmark_audit_type,u_id,bookmark_au_id,e_id,users,String.valueOf(info_graph_home),
                page_number,position1,origin, String.valueOf(rota_order));
    }

    /**Saving Bookmark using InfographService**/

    private void saveHomeBookmark() {
        Log.d(TAG, "saveHomeBookmark: ");
        Call<BookmarkItem> call = callSaveHomeBookmarkApi();
        call.enqueue(new Callback<BookmarkItem>() {
            @Override
            public void onResponse(Call<BookmarkItem> call, Response<BookmarkItem> response) {
                try {
                    // After any response status, only the bookmark flag is refreshed.
                    loadBookmarkFlag();
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<BookmarkItem> call, Throwable t) {
                Log.e(TAG,"Exception"+t.getMessage());
                Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
            }
        });
    }
    private Call<BookmarkItem> callSaveHomeBookmarkApi() {
        // Sends the stored audit id for info_graph_home.
        return infographService.saveBookmark(Utils.getValueFromSharedPreference(context,DataConstants.BOOKMARK_USER_AU_ID), u_id ,
                String.valueOf(info_graph_home),token);
    }


    /**fetching unique number for UnBookmark using auditService from server**/

    private void loadHomeUnBookmarkAudit() {
        Log.d(TAG, "loadHomeUnBookmarkAudit: ");
        // The unbookmark audit response is ignored. Only a transport failure shows a toast.
        Call<AuditItem> call = callHomeUnBookmarkAuditApi();
        call.enqueue(new Callback<AuditItem> () {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
            }
            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
            }
        });
    }
    private Call<AuditItem> callHomeUnBookmarkAuditApi() {
        // Uses the bookmark audit endpoint with the unbookmark type and id, so removal is logged
        // against the same call as addition.
        return auditService.saveBookmarkAudit(token,unbookmark_audit_type,u_id,unbookmark_au_id,e_id,users,String.valueOf(info_graph_home),
                page_number,position1,origin, String.valueOf(rota_order));
    }


    /**fetching BookmarkId using infographService from server**/

    private void loadHomeBookmarkId() {
        Log.d(TAG, "GettingBookmarkId: ");
        // The first step of the card icon's removal: it finds the bookmark id for info_graph_home
        // and, if one exists, deletes it.
        Call<BookmarkItem> call = callHomeBookmarkIdApi();
        call.enqueue(new Callback<BookmarkItem> () {
            @Override
            public void onResponse(Call<BookmarkItem> call, Response<BookmarkItem> response) {
                try {
                    // With a count of 0, only a log line is written and nothing is deleted. A
                    // negative count does nothing.
                    int counts = response.body().getCount();
                    if(counts > 0){
                        List<BookmarkResult> bookmarkResults = response.body().getResults();
                        // The first result's id is taken as the bookmark to delete.
                        Integer bm_id = bookmarkResults.get(0).getBmId();
                        Utils.setIntValueInSharedPreference(context, DataConstants.BOOKMARK_ID,bm_id);
                        // The id is read back from shared preferences only so that it can be
                        // logged.
                        int BookmarkId = Utils.getIntValueFromSharedPreference(context, DataConstants.BOOKMARK_ID);
                        Log.d(TAG, "BookmarkId:-" + BookmarkId );
                        saveHomeUnBookmark();
                    }else if (counts == 0){
                        Log.e(TAG,"Failed Getting BookmarkId"+String.valueOf(response.code()));
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BookmarkItem> call, Throwable t) {
                Log.e(TAG,"Exception"+t.getMessage());
                Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Call<BookmarkItem> callHomeBookmarkIdApi() {
        return infographService.getBookmarkId(u_id,String.valueOf(info_graph_home),token);
    }


    /**Removing UnBookmark using InfographService**/

    private void saveHomeUnBookmark() {
        Log.d(TAG, "saveUnBookmark: ");
        // Deletes by the id that loadHomeBookmarkId just stored in shared preferences.
        Call<ResponseBody> call = infographService.deleteBookmark(Utils.getIntValueFromSharedPreference(context, String.valueOf(DataConstants.BOOKMARK_ID)));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only a 204 counts as success. The audit and the flag refresh then run, and
                    // any other status is ignored without a message.
                    if (response.code() == 204){
                        loadHomeUnBookmarkAudit();
                        loadBookmarkFlag();
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG,"Exception"+t.getMessage());
                Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**fetching BookmarkId using infographService from server**/

    private void loadBookmarkId() {
        Log.d(TAG, "GettingBookmarkId: ");
        // The sheet's removal path: it finds the bookmark id for info_graph and deletes it.
        Call<BookmarkItem> call = callGetBookmarkIdApi();
        call.enqueue(new Callback<BookmarkItem> () {
            @Override
            public void onResponse(Call<BookmarkItem> call, Response<BookmarkItem> response) {
                try {
                    // The count is not checked here. An empty result list throws
                    // IndexOutOfBoundsException, which is caught, and a toast shows.
                    List<BookmarkResult> bookmarkResults = response.body().getResults();
                    Integer bm_id = bookmarkResults.get(0).getBmId();
                    Utils.setIntValueInSharedPreference(context, DataConstants.BOOKMARK_ID,bm_id);
                    int BookmarkId = Utils.getIntValueFromSharedPreference(context, DataConstants.BOOKMARK_ID);
                    Log.d(TAG, "BookmarkId:-" + BookmarkId );
                    saveUnBookmark();
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<BookmarkItem> call, Throwable t) {
                Log.e(TAG,"Exception"+t.getMessage());
                Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Call<BookmarkItem> callGetBookmarkIdApi() {
        // Looks up the bookmark for the row chosen in the sheet.
        return infographService.getBookmarkId(u_id,String.valueOf(info_graph),token);
    }


    /**fetching unique number for UnBookmark using auditService from server**/

    private void loadUnBookmarkAudit() {
        Log.d(TAG, "loadUnBookmarkAudit: ");
        Call<AuditItem> call = callUnBookmarkAuditApi();
        // The audit response is ignored. This audit runs alongside the delete and is not ordered
        // with it.
        call.enqueue(new Callback<AuditItem> () {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
            }
            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
            }
        });
    }
    private Call<AuditItem> callUnBookmarkAuditApi() {
        // The sheet's unbookmark audit uses info_graph.
        return auditService.saveBookmarkAudit(token,unbookmark_audit_type,u_id,unbookmark_au_id,e_id,users,String.valueOf(info_graph),
                page_number,position1, origin, String.valueOf(rota_order));
    }


    /**Removing UnBookmark using InfographService**/

    private void saveUnBookmark() {
        Log.d(TAG, "saveUnBookmark: ");
        // Deletes by the bookmark id that loadBookmarkId stored.
        Call<ResponseBody> call = infographService.deleteBookmark(Utils.getIntValueFromSharedPreference(context, String.valueOf(DataConstants.BOOKMARK_ID)));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only a 204 reloads the flags. Other statuses leave the sheet icons as they
                    // were.
                    if (response.code() == 204){
                        loadFlag();
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG,"Exception"+t.getMessage());
                Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**fetching LikeId using infographService from server**/

    private void loadLikeId() {
        Log.d(TAG, "GettingLikeId: ");
        // Finds the like id for info_graph so that deleteLike can remove it.
        Call<LikeItem> call = callGetLikeIdApi();
        call.enqueue(new Callback<LikeItem> () {
            @Override
            public void onResponse(Call<LikeItem> call, Response<LikeItem> response) {
                try {
                    // When the count is not positive, only a log line is written and nothing is
                    // deleted.
                    int like = response.body().getCount();
                    if(like>0){
                        List<LikeResult> likeResults = response.body().getResults();
                        // The first result's id is stored under LIKE_ID, which deleteLike reads.
                        Integer like_id = likeResults.get(0).getLikeId();
                        Utils.setIntValueInSharedPreference(context, DataConstants.LIKE_ID,like_id);
                        int getLikeId = Utils.getIntValueFromSharedPreference(context, DataConstants.LIKE_ID);
                        Log.d(TAG, "Get LikeId:-" + getLikeId );
                        deleteLike();
                    }else {
                        Log.e(TAG,"Unsuccessfull Getting LikeId"+String.valueOf(response.code()));
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<LikeItem> call, Throwable t) {
                Log.e(TAG,"Exception"+t.getMessage());
                Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Call<LikeItem> callGetLikeIdApi() {
        return infographService.getLikeId(u_id,String.valueOf(info_graph),token);
    }


    /**Remove Like using InfographService**/

    private void deleteLike() {
        Log.d(TAG, "loadDeleteLike ");
        // Deletes by the like id that loadLikeId stored in shared preferences.
        Call<ResponseBody> call = infographService.deleteLike(Utils.getIntValueFromSharedPreference(context, String.valueOf(DataConstants.LIKE_ID)));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 204){
                        // The local count falls only on a 204. For example, 5 likes become 4, then
                        // loadFlag redraws the icons.
                        likecount = likecount-1;
                        loadFlag();
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG,"Exception"+t.getMessage());
                Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**fetching UnlikeId using infographService from server**/

    private void loadUnlikeId() {
        Log.d(TAG, "GettingUnlikeId: ");
        // Finds the unlike id for info_graph so that deleteUnlike can remove it.
        Call<UnlikeItem> call = callGetUnlikeIdApi();
        call.enqueue(new Callback<UnlikeItem> () {
            @Override
            public void onResponse(Call<UnlikeItem> call, Response<UnlikeItem> response) {
                try {
                    int likeunlike = response.body().getCount();
                    if (likeunlike >0){
                        List<UnlikeResult> unlikeResults = response.body().getResults();
                        // The first result's id is stored under UNLIKE_ID, which deleteUnlike
                        // reads.
                        Integer unlike_id = unlikeResults.get(0).getUnlikeId();
                        Utils.setIntValueInSharedPreference(context, DataConstants.UNLIKE_ID,unlike_id);
                        int getUnlikeId = Utils.getIntValueFromSharedPreference(context, DataConstants.UNLIKE_ID);
                        Log.d(TAG, "Get UnlikeId:-" +getUnlikeId );
                        deleteUnlike();
                    }else {
                        Log.e(TAG,"Unsuccessfull Getting UnlikedId"+String.valueOf(response.code()));
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<UnlikeItem> call, Throwable t) {
                Log.e(TAG,"Exception"+t.getMessage());
                Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Call<UnlikeItem> callGetUnlikeIdApi() {
        // Looks up the unlike for the row chosen in the sheet.
        return infographService.getUnlikeId(u_id,String.valueOf(info_graph),token);
    }


    /**Remove UnLike using InfographService**/

    private void deleteUnlike() {
        Log.d(TAG, "loadDeleteUnLike ");
        // Deletes by the unlike id that loadUnlikeId stored in shared preferences.
        Call<ResponseBody> call = infographService.deleteUnlike(Utils.getIntValueFromSharedPreference(context, String.valueOf(DataConstants.UNLIKE_ID)));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    int code = response.code();
                    // Only a 204 lowers unlikecount and reloads the flags. For example, 3 unlikes
                    // become 2.
                    if (code== 204){
                        unlikecount = unlikecount-1;
                        loadFlag();
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG,"Exception"+t.getMessage());
                Toast.makeText(context,R.string.server_busy,Toast.LENGTH_SHORT).show();
            }
        });
    }

}
