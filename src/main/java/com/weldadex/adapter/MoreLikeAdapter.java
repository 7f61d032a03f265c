/*
 * Feeds a RecyclerView with SimilarInfograph items and shows each position as one of four row
 * kinds: an image card, a loading footer, a Google Mobile Ads native ad, or a Facebook native ad,
 * chosen from the item's ad flags and the footer flag. Binding a card wires three taps: the
 * bookmark icon toggles a bookmark directly, the overflow opens a bottom sheet with details, like,
 * unlike, bookmark, similar and follow rows, and the thumbnail opens a detail fragment picked by
 * the item's c_id. The network work is chains of Retrofit callbacks that read shared adapter
 * fields, such as the current infograph id, position, page, origin and counts. Whichever card was
 * tapped last therefore sets what every later call sends. Server-side like, unlike and bookmark
 * state is copied into static DataConstants flags, and the sheet's click handlers read those flags
 * to decide which request chain to start, while the paging helpers add, remove and clear items and
 * a blank footer item with matching notifications.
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
import com.weldadex.model.image_details_action_model.BookmarkItem;
import com.weldadex.model.image_details_action_model.BookmarkResult;
import com.weldadex.model.image_details_action_model.FlagItem;
import com.weldadex.model.image_details_action_model.FlagResult;
import com.weldadex.model.image_details_action_model.LikeItem;
import com.weldadex.model.image_details_action_model.LikeResult;
import com.weldadex.model.image_details_action_model.UnlikeItem;
import com.weldadex.model.image_details_action_model.UnlikeResult;
import com.weldadex.model.more_like_this_model.CustomMetaTag;
import com.weldadex.model.more_like_this_model.Entity;
import com.weldadex.model.more_like_this_model.GeoPolitical;
import com.weldadex.model.more_like_this_model.SimilarInfograph;
import com.weldadex.model.more_like_this_model.Topic;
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
 * One adapter instance serves the whole list, so most of the mutable fields below describe the
 * card most recently tapped or bound, not the row currently being drawn; the callbacks read them
 * when their replies arrive, not when the requests start.
 */
public class MoreLikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MoreLikeAdapter";

    /**
     * Backing list for every row, the footer item and the ad rows included; getItemCount treats
     * null as empty, but binding, getItemViewType and the click handlers index into it directly,
     * so any list given to setSimilarInfographList has to be non-null.
     */
    private List<SimilarInfograph> similarInfographList;
    /**
     * Used to inflate the sheet, show toasts, read and write shared preferences and load
     * drawables; every click handler that opens a screen casts it to HomeActivity to call
     * loadFragment, so the adapter must be built with that activity as its context.
     */
    private Context context;

    /**
     * likecount and unlikecount are copied from the item when its sheet opens and then move by one
     * when a like or unlike save succeeds or a delete returns 204; info_graph is the id the
     * sheet's calls send, info_graph_home the id the card icon's calls send, and source_id feeds
     * the follow call.
     */
    private int likecount, unlikecount, info_graph,info_graph_home,source_id;
    /**
     * These strings are copied from the item when its sheet opens or its card bookmark button is
     * tapped, and are sent with every audit call.
     */
    private String rota_order, origin, source_host, external_host, source_url, topic_code, page_number, position1;

    /**
     * Rebuilt at the start of every bind: token is the stored MAC_ID preference, users, u_id and
     * e_id all take DataConstants.USER_ANNOM, and each audit id and audit type pair is set to the
     * same DataConstants constant, so the two values in a pair are equal.
     */
    private String token, users, u_id, e_id, like_au_id, like_audit_type, unlike_au_id, unlike_audit_type, bookmark_au_id,bookmark_audit_type,unbookmark_au_id, unbookmark_audit_type;

    /**
     * Replaced by a new dialog on each overflow tap; the details and similar rows dismiss
     * whichever dialog this field holds when they are tapped, which is the sheet that contains
     * them because only one sheet is built per tap.
     */
    private BottomSheetDialog mDialog;
    private CircularImageView circularImageView;
    /**
     * These views belong to the most recently built sheet; loadFlag writes its result icons into
     * iv_like, iv_unlike and iv_bookmark, so its replies repaint the newest sheet, whichever card
     * started the request.
     */
    private LinearLayout imageDetailsLayout;
    private LinearLayout likeLayout, unlikeLayout, bookmarkLayout, similarInfographLayout,saveLayout;
    private TextView textViewDetails, textLike, textUnlike, textBookmark, textSimilarInfograph, textFollow, sourceName;
    private Button b1;
    private ImageView iv_like, iv_unlike, iv_bookmark;

    /**
     * Cleared on each tap, then rebuilt from the item when its list is non-null and non-empty;
     * otherwise null goes into the bundle.
     */
    private List<String> topicsList,geoPoliticalList,entityList,customMetaTagsList;
    /**
     * Both services are recreated from WeldaDexApi's client on every bind, and every Retrofit
     * request in this adapter, whether audit, save, lookup, delete or follow, is built through one
     * of them.
     */
    private InfographService infographService;
    private AuditService auditService;

    /**
     * View-type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder; the values must stay distinct, and a new type needs a case in both
     * switches.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private static final int NATIVE_AD_MOB = 2;
    private static final int NATIVE_FB_AD = 3;

    /**
     * True while a blank footer item sits at the end of the list; getItemViewType then reports
     * LOADING for the last position unless that item carries an ad flag.
     */
    private boolean isLoadingAdded = false;

    /**
     * Starts with an empty mutable list, so add, addAll and addLoadingFooter work before any list
     * has been set.
     */
    public MoreLikeAdapter(Context context) {
        this.context = context;
        similarInfographList = new ArrayList<>();
    }

    /**
     * Returns the backing list itself, so changes made through the returned reference reach the
     * adapter without any notify call.
     */
    public List<SimilarInfograph> getSimilarInfographList() {
        return similarInfographList;
    }

    /**
     * Swaps the backing list without notifying the RecyclerView, so the caller has to trigger a
     * refresh itself; later add and remove calls then change the list object passed in here.
     */
    public void setSimilarInfographList(List<SimilarInfograph> similarInfographList) {
        this.similarInfographList = similarInfographList;
    }

    /**
     * Inflates the row layout that matches the view type; a type outside the four constants falls
     * through the switch and the method returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {

            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.row_load, parent, false);
                viewHolder = new LoadingVH(v2);
                break;

            case NATIVE_AD_MOB:
                View view3 = inflater.inflate(R.layout.ad_unified, parent, false);
                viewHolder = new UnifiedNativeAdViewHolder(view3);
                break;

            case NATIVE_FB_AD:

                // The inflated root is cast to NativeAdLayout, so the native_ad layout must have
                // that view as its root or the cast throws ClassCastException.
                NativeAdLayout nativeAdLayout = (NativeAdLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad, parent, false);
                viewHolder = new AdHolder(nativeAdLayout);
                break;

        }
        return viewHolder;
    }

    /**
     * Inflates the image card with attachToRoot false, because RecyclerView attaches the row to
     * the parent itself.
     */
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.image_card, parent, false);
        viewHolder = new ImageVH(v1);
        return viewHolder;
    }

    /**
     * Resets the shared request fields and services, then binds by view type. For cards it sets
     * the badge, bookmark icon, title, subtitle and image and installs three click listeners that
     * capture position; those listeners look up the item by that position when tapped, not when
     * bound. Ad rows start a fresh ad request on each bind, and the footer needs no binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This MAC_ID value is sent as the token in every audit, flag, save, lookup and follow
        // request below, so a change to the stored value takes effect at the next bind.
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
        infographService = WeldaDexApi.getClient().create(InfographService.class);
        auditService = WeldaDexApi.getClient().create(AuditService.class);

        // Read for every view type, the footer and ad rows included, so each position needs a real
        // item; addLoadingFooter inserts an empty SimilarInfograph so the footer row has one.
        final SimilarInfograph flickrSimilarInfographListItem = similarInfographList.get(position);

        int viewType = getItemViewType(position);

        switch (viewType) {

            case ITEM:
                final ImageVH imageVH = (ImageVH) holder;

                // c_id 2 makes the promoted badge visible and any other non-null value hides it; a
                // null c_id skips the block, so a recycled view keeps the badge state of the item
                // it showed before.
                if (similarInfographList.get(position).getCId() != null) {
                    try {
                        if ((similarInfographList.get(position).getCId()) == 2) {
                            imageVH.promoted.setVisibility(View.VISIBLE);
                        } else {
                            imageVH.promoted.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Picks the filled or outline bookmark icon from the item's flag; a null flag
                // skips the block, leaving the icon the recycled view showed before.
                if (similarInfographList.get(position).getBookmarkFlag() != null) {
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

                // Reset first so a card whose item has no topics gets a null subtitle rather than
                // the previous card's code; only the first topic's code is used, e.g. topics with
                // codes A, B and C show A.
                topic_code = null;
                if (similarInfographList.get(position).getTopics() != null) {
                    List<Topic> topics_item = similarInfographList.get(position).getTopics();
                    try {
                        if (!topics_item.isEmpty()) {
                            if (topics_item.size() > 0)
                                topic_code = topics_item.get(0).getTopicCode();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A null name skips the block, so a recycled view keeps the previous title.
                if (similarInfographList.get(position).getName() != null) {
                    try {
                        imageVH.title.setText(similarInfographList.get(position).getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // setText with null clears the subtitle when no topic code was found.
                imageVH.subtitle.setText(topic_code);

                // Toggles a bookmark straight from the card. It stores this item's id, position,
                // page and rota order in the shared fields that the home-bookmark calls send,
                // starts a bookmark-flag refresh, then either removes the bookmark (id lookup,
                // delete, then unbookmark audit) or adds one (audit, then save). The icon and the
                // item's flag flip as soon as the chain is started, without waiting for a reply.
                imageVH.civ.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        info_graph_home = similarInfographList.get(position).getIId();
                        position1 = String.valueOf(position);
                        page_number = String.valueOf(getPageNumber(position));
                        rota_order = String.valueOf(similarInfographList.get(position).getRotaOrder());
                        // Marks audits sent from the card icon; the overflow sheet sets its own
                        // origin, and whichever was set last goes out with the next audit.
                        origin = "Similar_Infografics_Page";
                        Log.d(TAG, "Infograph Id:-" + info_graph_home);
                        if (HomeActivity.isNetworkAvailable(context)) {
                            // loadBookmarkFlag updates only DataConstants.IS_BOOKMARKED; the
                            // branch below goes by the item's own flag, not by that reply, which
                            // has not arrived yet.
                            loadBookmarkFlag();
                        } else
                            Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();

                        // Boolean.TRUE.equals treats a null flag as not bookmarked, so the first
                        // tap on an item without a flag adds a bookmark.
                        if (Boolean.TRUE.equals(similarInfographList.get(position).getBookmarkFlag())) {
                            if (HomeActivity.isNetworkAvailable(context)) {
                                loadHomeBookmarkId();
                                imageVH.civ.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_border_black_tint_24dp));
                                similarInfographList.get(position).setBookmarkFlag(false);
                            } else
                                Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();

                        } else {
                            if (HomeActivity.isNetworkAvailable(context)) {
                                loadHomeBookmarkAudit();
                                imageVH.civ.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_24dp));
                                similarInfographList.get(position).setBookmarkFlag(true);
                            } else
                                Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Opens the action sheet for this item. It first copies the item's counts, ids,
                // position and page into the shared fields, derives the hosts from its URLs and
                // starts loadFlag to colour the like, unlike and bookmark icons. Only then does it
                // build a new BottomSheetDialog, inflate its layout and wire each row to a request
                // chain or a screen.
                imageVH.overflow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("page", "getting position:-" + position + "page:-" + getPageNumber(position));

                        // The fields below are refreshed from this item on every click. A missing
                        // count or id is stored as 0.
                        try {
                            likecount = similarInfographList.get(position).getLikecount() != null ? similarInfographList.get(position).getLikecount() : 0;
                            unlikecount = similarInfographList.get(position).getUnlikeCount() != null ? similarInfographList.get(position).getUnlikeCount() : 0;
                            position1 = String.valueOf(position);
                            page_number = String.valueOf(getPageNumber(position));
                            // Position, page and rota order are stored as strings because the
                            // audit calls take them as strings, e.g. position 45 gives position1
                            // "45" and page_number "3".
                            rota_order = String.valueOf(similarInfographList.get(position).getRotaOrder());
                            origin = "Bottom_Sheet_Similar_Infografics_Page";
                            source_id = similarInfographList.get(position).getSourceId() != null ? similarInfographList.get(position).getSourceId() : 0;
                            Log.e(TAG, "source_id" + source_id);
                            info_graph = similarInfographList.get(position).getIId() != null ? similarInfographList.get(position).getIId() : 0;
                            Log.e(TAG, "infograph_id" + info_graph);
                            source_url = similarInfographList.get(position).getSourceURL();
                            Log.e(TAG, "source_url:-" + source_url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Reset so an item without an external URL shows an empty source name
                        // rather than the previous item's host; a malformed URL is caught and also
                        // leaves it null.
                        external_host = null;
                        if (similarInfographList.get(position).getExternalUrl() != null) {
                            try {
                                URL url = new URL(similarInfographList.get(position).getExternalUrl());

                                external_host = url.getHost().replace("www.", "");
                                Log.d("Host", "Third party external url " + external_host);
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                        }

                        // Unlike external_host this field is not cleared first, so an item with a
                        // null or malformed source URL keeps the value derived for an earlier
                        // sheet.
                        if (similarInfographList.get(position).getSourceURL() != null) {
                            try {
                                URL url = new URL(similarInfographList.get(position).getSourceURL());

                                source_host = url.getHost().replace("www.", "");
                                Log.d("Host", "Third party source url " + source_host);
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                        }

                        // The reply is delivered on the main thread after this handler returns, so
                        // by then the sheet below has been inflated and the icon fields that
                        // loadFlag paints point at its views.
                        if (HomeActivity.isNetworkAvailable(context)) {
                            loadFlag();
                        } else
                            Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();

                        // A new dialog on each tap; mDialog and the view fields below are
                        // overwritten, so callbacks from an earlier sheet's requests paint the
                        // newest sheet's icons.
                        mDialog = new BottomSheetDialog(context);
                        Window window = mDialog.getWindow();
                        // A layout of -1 by -1 is MATCH_PARENT for width and height, with the
                        // window pinned to the bottom.
                        window.setGravity(Gravity.BOTTOM);
                        window.setLayout(-1, -1);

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

                        // Shows the external URL's host, or clears the text when there is none.
                        sourceName.setText(external_host);

                        // Opens the item's detail screen, choosing the fragment by c_id: 3 goes to
                        // SliderImageFragment, 2 to WebFragment with only ids, URLs and paging
                        // values, and anything else, null included, to Image_Detail_Fragment. The
                        // like and unlike counts come from the shared fields, so a like or unlike
                        // made in this sheet shows up in the detail screen.
                        imageDetailsLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.e("page", "getting position:-" + position + "page:-" + getPageNumber(position));
                                topicsList = geoPoliticalList = entityList = customMetaTagsList = null;
                                // Each list becomes the item's codes in their original order, e.g.
                                // topics with codes X and Y give [X, Y]; a failure inside the try
                                // keeps whatever had been added before it.
                                if (similarInfographList.get(position).getTopics() != null) {
                                    List<Topic> topicsList1 = similarInfographList.get(position).getTopics();
                                    try {
                                        if (!topicsList1.isEmpty()) {
                                            topicsList = new ArrayList<>();
                                            for (int i = 0; i < topicsList1.size(); i++) {
                                                topicsList.add(topicsList1.get(i).getTopicCode());
                                            }
                                            Log.e("Topics", "topics value" + String.valueOf(topicsList));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                               // Codes equal to the default-all string are left out; the remove
                               // call finds nothing because only other codes were ever added, so
                               // codes [IN, Default  / All GPIDs, US] give [IN, US]. A null code
                               // throws inside the loop, the catch logs it, and the list keeps the
                               // codes added before it.
                               if (similarInfographList.get(position).getGeoPolitical() != null) {
                                    List<GeoPolitical> geoPoliticalList1 = similarInfographList.get(position).getGeoPolitical();
                                    try {
                                        if (!geoPoliticalList1.isEmpty()) {
                                            geoPoliticalList = new ArrayList<>();
                                            geoPoliticalList.clear();
                                            for (int i = 0; i < geoPoliticalList1.size(); i++) {
                                                if(geoPoliticalList1.get(i).getGpCode().equals("Default  / All GPIDs")){
                                                    geoPoliticalList.remove(geoPoliticalList1.get(i).getGpCode());
                                                }else {
                                                    geoPoliticalList.add(geoPoliticalList1.get(i).getGpCode());
                                                }
                                            }
                                            Log.e(TAG, "Geopolitical value:-" + String.valueOf(geoPoliticalList));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Entity codes are copied one to one; an entity list of three
                                // gives three codes, nulls included.
                                if (similarInfographList.get(position).getEntity() != null) {
                                    List<Entity> entitylist = similarInfographList.get(position).getEntity();
                                    try {
                                        if (!entitylist.isEmpty()) {
                                            entityList = new ArrayList<>();
                                            entityList.clear();
                                            for (int i = 0; i < entitylist.size(); i++) {
                                                entityList.add(entitylist.get(i).getEntityCode());
                                            }
                                            Log.e(TAG, "Entity value:-" + String.valueOf(entityList));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Meta tags are copied in order; an empty tag list leaves the
                                // field null, so the bundle carries null for customTag.
                                if (similarInfographList.get(position).getCustomMetaTags() != null) {
                                    List<CustomMetaTag> customMetaTaglist = similarInfographList.get(position).getCustomMetaTags();
                                    try {
                                        if (!customMetaTaglist.isEmpty()) {
                                            customMetaTagsList = new ArrayList<>();
                                            customMetaTagsList.clear();
                                            for (int i = 0; i < customMetaTaglist.size(); i++) {
                                                customMetaTagsList.add(customMetaTaglist.get(i).getMetatag());
                                            }
                                            Log.e(TAG, " Custome Meta Tagvalue:-" + String.valueOf(customMetaTagsList));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Integer.valueOf(3).equals tolerates a null c_id, which fails
                                // both this test and the test for 2 and so reaches the last
                                // branch.
                                if (Integer.valueOf(3).equals(similarInfographList.get(position).getCId())) {
                                    Bundle args = new Bundle();
                                    args.putInt("i_id", similarInfographList.get(position).getIId());
                                    args.putDouble("rating", similarInfographList.get(position).getRating());
                                    args.putInt("c_id", similarInfographList.get(position).getCId());
                                    args.putInt("minutes_to_read", similarInfographList.get(position).getMinutesToRead());
                                    args.putInt("RotaOrder", similarInfographList.get(position).getRotaOrder());
                                    args.putInt("position", position);
                                    // page_number comes from getPageNumber, e.g. position 45 gives
                                    // 45 / 20 + 1 = 3, and position 19 gives page 1.
                                    args.putInt("page_number", getPageNumber(position));
                                    // origin holds the sheet's origin here, since this handler
                                    // runs inside the sheet opened by the overflow tap.
                                    args.putString("origin", origin);
                                    args.putString("uploaded_by", similarInfographList.get(position).getUploadedBy());
                                    args.putString("user_device_id", similarInfographList.get(position).getUserDeviceId());
                                    args.putInt("viewCount", similarInfographList.get(position).getViewCount());
                                    // Counts come from the shared fields, which the sheet's like,
                                    // unlike and delete replies adjust, rather than from the
                                    // item's stored counts.
                                    args.putInt("likecount", likecount);
                                    args.putInt("unlikeCount", unlikecount);
                                    args.putInt("shareCount", similarInfographList.get(position).getShareCount());
                                    args.putInt("source_id", similarInfographList.get(position).getSourceId());
                                    args.putString("hash_id", similarInfographList.get(position).getHashId());
                                    args.putString("share_url", similarInfographList.get(position).getShareUrl());
                                    args.putString("share_string", similarInfographList.get(position).getShareString());
                                    args.putString("source_URL", similarInfographList.get(position).getSourceURL());
                                    args.putString("internal_url", similarInfographList.get(position).getInternalUrl());
                                    args.putString("description", similarInfographList.get(position).getDescription());
                                    args.putString("name", similarInfographList.get(position).getName());
                                    args.putString("external_url", similarInfographList.get(position).getExternalUrl());
                                    args.putString("mtcode", similarInfographList.get(position).getMtcode());
                                    args.putString("content_type", similarInfographList.get(position).getContentType());
                                    args.putString("date_created", String.valueOf(similarInfographList.get(position).getDateCreated()));
                                    // The four lists are ArrayLists or null, so the Serializable
                                    // cast holds and a null list travels as a null value under its
                                    // key.
                                    args.putSerializable("topics", (Serializable) topicsList);
                                    args.putSerializable("geopolitical", (Serializable) geoPoliticalList);
                                    args.putSerializable("entity", (Serializable) entityList);
                                    args.putSerializable("customTag", (Serializable) customMetaTagsList);

                                    SliderImageFragment fragment = new SliderImageFragment();
                                    fragment.setArguments(args);
                                    ((HomeActivity) context).loadFragment(fragment);
                                    // Dismissed after the fragment has been requested, so the
                                    // sheet does not stay open over the new screen.
                                    mDialog.dismiss();
                                } else if (Integer.valueOf(2).equals(similarInfographList.get(position).getCId())) {
                                    Bundle args = new Bundle();
                                    try {
                                        args.putInt("i_id", similarInfographList.get(position).getIId());
                                        args.putString("external_url", similarInfographList.get(position).getExternalUrl());
                                        args.putString("source_url", similarInfographList.get(position).getSourceURL());
                                        args.putInt("RotaOrder", similarInfographList.get(position).getRotaOrder());
                                        args.putInt("position", position);
                                        args.putInt("page_number", getPageNumber(position));
                                        args.putString("origin", origin);

                                        WebFragment fragment = new WebFragment();
                                        fragment.setArguments(args);
                                        ((HomeActivity) context).loadFragment(fragment);
                                        mDialog.dismiss();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    Bundle args = new Bundle();
                                    args.putInt("i_id", similarInfographList.get(position).getIId());
                                    args.putDouble("rating", similarInfographList.get(position).getRating());
                                    // c_id is put only when non-null, so the detail screen finds
                                    // no c_id key for an item without one.
                                    if (similarInfographList.get(position).getCId() != null)
                                        args.putInt("c_id", similarInfographList.get(position).getCId());
                                    args.putInt("minutes_to_read", similarInfographList.get(position).getMinutesToRead());
                                    args.putInt("RotaOrder", similarInfographList.get(position).getRotaOrder());
                                    args.putInt("position", position);
                                    args.putInt("page_number", getPageNumber(position));
                                    args.putString("origin", origin);
                                    args.putString("uploaded_by", similarInfographList.get(position).getUploadedBy());
                                    args.putString("user_device_id", similarInfographList.get(position).getUserDeviceId());
                                    args.putInt("viewCount", similarInfographList.get(position).getViewCount());
                                    args.putInt("likecount", likecount);
                                    args.putInt("unlikeCount", unlikecount);
                                    args.putInt("shareCount", similarInfographList.get(position).getShareCount());
                                    args.putInt("source_id", similarInfographList.get(position).getSourceId());
                                    args.putString("hash_id", similarInfographList.get(position).getHashId());
                                    args.putString("share_url", similarInfographList.get(position).getShareUrl());
                                    args.putString("share_string", similarInfographList.get(position).getShareString());
                                    args.putString("source_URL", similarInfographList.get(position).getSourceURL());
                                    args.putString("internal_url", similarInfographList.get(position).getInternalUrl());
                                    args.putString("description", similarInfographList.get(position).getDescription());
                                    args.putString("name", similarInfographList.get(position).getName());
                                    args.putString("external_url", similarInfographList.get(position).getExternalUrl());
                                    args.putString("mtcode", similarInfographList.get(position).getMtcode());
                                    args.putString("content_type", similarInfographList.get(position).getContentType());
                                    args.putString("date_created", String.valueOf(similarInfographList.get(position).getDateCreated()));
                                    args.putSerializable("topics", (Serializable) topicsList);
                                    args.putSerializable("geopolitical", (Serializable) geoPoliticalList);
                                    args.putSerializable("entity", (Serializable) entityList);
                                    args.putSerializable("customTag", (Serializable) customMetaTagsList);

                                    Image_Detail_Fragment fragment = new Image_Detail_Fragment();
                                    fragment.setArguments(args);
                                    ((HomeActivity) context).loadFragment(fragment);
                                    mDialog.dismiss();
                                }
                            }
                        });


                        // Chooses a chain from the static flags set by the last flag reply: with
                        // no vote it records a like (audit then save), with an existing like it
                        // removes it (id lookup then delete), and with an existing unlike it
                        // records a like and deletes the unlike in parallel. When both flags are
                        // true no branch matches and the tap does nothing.
                        likeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!DataConstants.IS_LIKED && !DataConstants.IS_UNLIKED) {
                                    if (HomeActivity.isNetworkAvailable(context))
                                        loadLikeAudit();
                                    else
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();

                                } else if (DataConstants.IS_LIKED && !DataConstants.IS_UNLIKED) {
                                    if (HomeActivity.isNetworkAvailable(context))
                                        loadLikeId();
                                    else
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();

                                } else if (!DataConstants.IS_LIKED && DataConstants.IS_UNLIKED) {
                                    if (HomeActivity.isNetworkAvailable(context)) {
                                        loadLikeAudit();
                                        loadUnlikeId();
                                    } else
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();

                                }

                            }
                        });

                        // Mirror of the like row: with no vote it records an unlike, with an
                        // existing like it records an unlike and deletes the like in parallel, and
                        // with an existing unlike it deletes it; both flags true does nothing.
                        unlikeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!DataConstants.IS_LIKED && !DataConstants.IS_UNLIKED) {
                                    if (HomeActivity.isNetworkAvailable(context))
                                        loadUnlikeAudit();
                                    else
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();

                                } else if (DataConstants.IS_LIKED && !DataConstants.IS_UNLIKED) {
                                    if (HomeActivity.isNetworkAvailable(context)) {
                                        loadUnlikeAudit();
                                        loadLikeId();
                                    } else
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();

                                } else if (!DataConstants.IS_LIKED && DataConstants.IS_UNLIKED) {
                                    if (HomeActivity.isNetworkAvailable(context))
                                        loadUnlikeId();
                                    else
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();

                                }

                            }
                        });

                        // Adds a bookmark (audit then save) when IS_BOOKMARKED is false; otherwise
                        // it looks up the bookmark id, deletes that bookmark and records an
                        // unbookmark audit. The lookup chain and the audit are started together,
                        // so their replies can arrive in either order.
                        bookmarkLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!DataConstants.IS_BOOKMARKED) {

                                    if (HomeActivity.isNetworkAvailable(context))
                                        loadBookmarkAudit();
                                    else
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();

                                } else if (DataConstants.IS_BOOKMARKED) {

                                    if (HomeActivity.isNetworkAvailable(context)) {
                                        loadBookmarkId();
                                        loadUnBookmarkAudit();
                                    } else
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();

                                }

                            }

                        });

                        // Opens SimilarInfographicsFragment for this item with the same scalar
                        // values as the detail bundle, but with no topic, geopolitical, entity or
                        // tag lists, and with the item's own like and unlike counts rather than
                        // the shared fields.
                        similarInfographLayout.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Log.e("page", "getting position:-" + position + "page:-" + getPageNumber(position));
                                Bundle args = new Bundle();
                                args.putInt("i_id", similarInfographList.get(position).getIId());
                                args.putDouble("rating", similarInfographList.get(position).getRating());
                                if (similarInfographList.get(position).getCId() != null)
                                    args.putInt("c_id", similarInfographList.get(position).getCId());
                                args.putInt("minutes_to_read", similarInfographList.get(position).getMinutesToRead());
                                args.putInt("RotaOrder", similarInfographList.get(position).getRotaOrder());
                                args.putInt("position", position);
                                args.putInt("page_number", getPageNumber(position));
                                args.putString("origin", origin);
                                args.putString("uploaded_by", similarInfographList.get(position).getUploadedBy());
                                args.putString("user_device_id", similarInfographList.get(position).getUserDeviceId());
                                args.putInt("viewCount", similarInfographList.get(position).getViewCount());
                                args.putInt("likecount", similarInfographList.get(position).getLikecount());
                                args.putInt("unlikeCount", similarInfographList.get(position).getUnlikeCount());
                                args.putInt("shareCount", similarInfographList.get(position).getShareCount());
                                args.putInt("source_id", similarInfographList.get(position).getSourceId());
                                args.putString("hash_id", similarInfographList.get(position).getHashId());
                                args.putString("share_url", similarInfographList.get(position).getShareUrl());
                                args.putString("share_string", similarInfographList.get(position).getShareString());
                                args.putString("source_URL", similarInfographList.get(position).getSourceURL());
                                args.putString("internal_url", similarInfographList.get(position).getInternalUrl());
                                args.putString("description", similarInfographList.get(position).getDescription());
                                args.putString("name", similarInfographList.get(position).getName());
                                args.putString("external_url", similarInfographList.get(position).getExternalUrl());
                                args.putString("mtcode", similarInfographList.get(position).getMtcode());
                                args.putString("content_type", similarInfographList.get(position).getContentType());
                                args.putString("date_created", String.valueOf(similarInfographList.get(position).getDateCreated()));

                                SimilarInfographicsFragment fragment = new SimilarInfographicsFragment();
                                fragment.setArguments(args);
                                ((HomeActivity) context).loadFragment(fragment);
                                mDialog.dismiss();
                            }
                        });

                        // Follows the item's source through saveFollow, which sends the source_id
                        // captured when this sheet opened.
                        saveLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (HomeActivity.isNetworkAvailable(context))
                                    saveFollow();
                                else
                                    Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();

                            }
                        });

                        // The sheet is shown only after every row has its listener, so no row can
                        // be tapped before it is wired.
                        mDialog.setContentView(sheetView);
                        mDialog.show();
                    }
                });


                // Opens the same detail screens as the sheet's details row, chosen by c_id in the
                // same way, but with a fixed origin, the item's own like and unlike counts, and no
                // dialog to dismiss. It rebuilds the four code lists in the shared fields first,
                // so it overwrites whatever an open sheet built.
                imageVH.wrapContentDraweeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("page", "getting position:-" + position + "page:-" + getPageNumber(position));
                        topicsList = geoPoliticalList = entityList = customMetaTagsList = null;
                        if (similarInfographList.get(position).getTopics() != null) {
                            List<Topic> topicsList1 = similarInfographList.get(position).getTopics();
                            try {
                                if (!topicsList1.isEmpty()) {
                                    topicsList = new ArrayList<>();
                                    for (int i = 0; i < topicsList1.size(); i++) {
                                        topicsList.add(topicsList1.get(i).getTopicCode());
                                    }
                                    Log.e("Topics", "topics value" + String.valueOf(topicsList));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Same filtering as the sheet's details row: codes equal to the
                        // default-all string are left out, and a null code stops the loop with the
                        // codes added so far.
                        if (similarInfographList.get(position).getGeoPolitical() != null) {
                            List<GeoPolitical> geoPoliticalList1 = similarInfographList.get(position).getGeoPolitical();
                            try {
                                if (!geoPoliticalList1.isEmpty()) {
                                    geoPoliticalList = new ArrayList<>();
                                    geoPoliticalList.clear();

                                    for (int i = 0; i < geoPoliticalList1.size(); i++) {
                                        if(geoPoliticalList1.get(i).getGpCode().equals("Default  / All GPIDs")){
                                            geoPoliticalList.remove(geoPoliticalList1.get(i).getGpCode());
                                        }else {
                                            geoPoliticalList.add(geoPoliticalList1.get(i).getGpCode());
                                        }
                                    }
                                    Log.e(TAG, "Geopolitical value:-" + String.valueOf(geoPoliticalList));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (similarInfographList.get(position).getEntity() != null) {
                            List<Entity> entitylist = similarInfographList.get(position).getEntity();
                            try {
                                if (!entitylist.isEmpty()) {
                                    entityList = new ArrayList<>();
                                    entityList.clear();
                                    for (int i = 0; i < entitylist.size(); i++) {
                                        entityList.add(entitylist.get(i).getEntityCode());
                                    }
                                    Log.e(TAG, "Entity value:-" + String.valueOf(entityList));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (similarInfographList.get(position).getCustomMetaTags() != null) {
                            List<CustomMetaTag> customMetaTaglist = similarInfographList.get(position).getCustomMetaTags();
                            try {
                                if (!customMetaTaglist.isEmpty()) {
                                    customMetaTagsList = new ArrayList<>();
                                    customMetaTagsList.clear();
                                    for (int i = 0; i < customMetaTaglist.size(); i++) {
                                        customMetaTagsList.add(customMetaTaglist.get(i).getMetatag());
                                    }
                                    Log.e(TAG, " Custome Meta Tagvalue:-" + String.valueOf(customMetaTagsList));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // A null c_id fails both equality tests and opens Image_Detail_Fragment
                        // through the last branch.
                        if (Integer.valueOf(3).equals(similarInfographList.get(position).getCId())) {
                            Bundle args = new Bundle();
                            args.putInt("i_id", similarInfographList.get(position).getIId());
                            args.putDouble("rating", similarInfographList.get(position).getRating());
                            args.putInt("c_id", similarInfographList.get(position).getCId());
                            args.putInt("minutes_to_read", similarInfographList.get(position).getMinutesToRead());
                            args.putInt("RotaOrder", similarInfographList.get(position).getRotaOrder());
                            args.putInt("position", position);
                            args.putInt("page_number", getPageNumber(position));
                            // Fixed origin for thumbnail taps, independent of the origin field
                            // that the icon and sheet handlers set.
                            args.putString("origin", "Similar_Infografics_Page");
                            args.putString("uploaded_by", similarInfographList.get(position).getUploadedBy());
                            args.putString("user_device_id", similarInfographList.get(position).getUserDeviceId());
                            args.putInt("viewCount", similarInfographList.get(position).getViewCount());
                            args.putInt("likecount", similarInfographList.get(position).getLikecount());
                            args.putInt("unlikeCount", similarInfographList.get(position).getUnlikeCount());
                            args.putInt("shareCount", similarInfographList.get(position).getShareCount());
                            args.putInt("source_id", similarInfographList.get(position).getSourceId());
                            args.putString("hash_id", similarInfographList.get(position).getHashId());
                            args.putString("share_url", similarInfographList.get(position).getShareUrl());
                            args.putString("share_string", similarInfographList.get(position).getShareString());
                            args.putString("source_URL", similarInfographList.get(position).getSourceURL());
                            args.putString("internal_url", similarInfographList.get(position).getInternalUrl());
                            args.putString("description", similarInfographList.get(position).getDescription());
                            args.putString("name", similarInfographList.get(position).getName());
                            args.putString("external_url", similarInfographList.get(position).getExternalUrl());
                            args.putString("mtcode", similarInfographList.get(position).getMtcode());
                            args.putString("content_type", similarInfographList.get(position).getContentType());
                            args.putString("date_created", String.valueOf(similarInfographList.get(position).getDateCreated()));
                            args.putSerializable("topics", (Serializable) topicsList);
                            args.putSerializable("geopolitical", (Serializable) geoPoliticalList);
                            args.putSerializable("entity", (Serializable) entityList);
                            args.putSerializable("customTag", (Serializable) customMetaTagsList);

                            SliderImageFragment fragment = new SliderImageFragment();
                            fragment.setArguments(args);
                            ((HomeActivity) context).loadFragment(fragment);

                        } else if (Integer.valueOf(2).equals(similarInfographList.get(position).getCId())) {
                            // An exception while filling the bundle is caught and leaves the
                            // current screen in place.
                            Bundle args = new Bundle();
                            try {
                                args.putInt("i_id", similarInfographList.get(position).getIId());
                                args.putString("external_url", similarInfographList.get(position).getExternalUrl());
                                args.putString("source_url", similarInfographList.get(position).getSourceURL());
                                args.putInt("RotaOrder", similarInfographList.get(position).getRotaOrder());
                                args.putInt("position", position);
                                args.putInt("page_number", getPageNumber(position));
                                args.putString("origin", "Similar_Infografics_Page");

                                WebFragment fragment = new WebFragment();
                                fragment.setArguments(args);
                                ((HomeActivity) context).loadFragment(fragment);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            Bundle args = new Bundle();
                            args.putInt("i_id", similarInfographList.get(position).getIId());
                            args.putDouble("rating", similarInfographList.get(position).getRating());
                            // As in the sheet, c_id is only put when the item has one.
                            if (similarInfographList.get(position).getCId() != null)
                                args.putInt("c_id", similarInfographList.get(position).getCId());
                            args.putInt("minutes_to_read", similarInfographList.get(position).getMinutesToRead());
                            args.putInt("RotaOrder", similarInfographList.get(position).getRotaOrder());
                            args.putInt("position", position);
                            args.putInt("page_number", getPageNumber(position));
                            args.putString("origin", "Similar_Infografics_Page");
                            args.putString("uploaded_by", similarInfographList.get(position).getUploadedBy());
                            args.putString("user_device_id", similarInfographList.get(position).getUserDeviceId());
                            args.putInt("viewCount", similarInfographList.get(position).getViewCount());
                            args.putInt("likecount", similarInfographList.get(position).getLikecount());
                            args.putInt("unlikeCount", similarInfographList.get(position).getUnlikeCount());
                            args.putInt("shareCount", similarInfographList.get(position).getShareCount());
                            args.putInt("source_id", similarInfographList.get(position).getSourceId());
                            args.putString("hash_id", similarInfographList.get(position).getHashId());
                            args.putString("share_url", similarInfographList.get(position).getShareUrl());
                            args.putString("share_string", similarInfographList.get(position).getShareString());
                            args.putString("source_URL", similarInfographList.get(position).getSourceURL());
                            args.putString("internal_url", similarInfographList.get(position).getInternalUrl());
                            args.putString("description", similarInfographList.get(position).getDescription());
                            args.putString("name", similarInfographList.get(position).getName());
                            args.putString("external_url", similarInfographList.get(position).getExternalUrl());
                            args.putString("mtcode", similarInfographList.get(position).getMtcode());
                            args.putString("content_type", similarInfographList.get(position).getContentType());
                            args.putString("date_created", String.valueOf(similarInfographList.get(position).getDateCreated()));
                            args.putSerializable("topics", (Serializable) topicsList);
                            args.putSerializable("geopolitical", (Serializable) geoPoliticalList);
                            args.putSerializable("entity", (Serializable) entityList);
                            args.putSerializable("customTag", (Serializable) customMetaTagsList);

                            Image_Detail_Fragment fragment = new Image_Detail_Fragment();
                            fragment.setArguments(args);
                            ((HomeActivity) context).loadFragment(fragment);
                        }
                    }
                });

                // A null internal URL skips the block, leaving the recycled view's previous image
                // in place.
                if (similarInfographList.get(position).getInternalUrl() != null) {
                    try {
                        imageVH.wrapContentDraweeView.setImageURI(similarInfographList.get(position).getInternalUrl());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;

            // The footer row needs no binding; row_load is shown as inflated.
            case LOADING:

                break;

            // Each bind starts a new ad request for this row; the ad view stays invisible until
            // the AdListener's onAdLoaded shows it and the card, and a failed load leaves it
            // hidden.
            case NATIVE_AD_MOB:
                final UnifiedNativeAdViewHolder adViewHolder = (UnifiedNativeAdViewHolder) holder;
                // The unified-ad callback registers each asset view on the UnifiedNativeAdView,
                // fills the text and media, hides the optional assets the ad lacks, then hands the
                // ad to the view and makes that view the card's only child.
                AdLoader.Builder builder = new AdLoader.Builder(context, "YOUR_ADMOB_NATIVE_AD_UNIT_ID")
                        .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                Log.e(TAG, "Getting adbody" + unifiedNativeAd.getBody());
                                Log.e(TAG, "Getting getIcon" + unifiedNativeAd.getIcon());
                                Log.e(TAG, "Getting getAdvertiser" + unifiedNativeAd.getAdvertiser());
                                Log.e(TAG, "Getting getHeadline" + unifiedNativeAd.getHeadline());
                                Log.e(TAG, "Getting getCallToAction" + unifiedNativeAd.getCallToAction());
                                Log.e(TAG, "Getting getPrice" + unifiedNativeAd.getPrice());
                                Log.e(TAG, "Getting getStarRating" + unifiedNativeAd.getStarRating());
                                Log.e(TAG, "Getting getStore" + unifiedNativeAd.getStore());

                                // The asset views are registered on the ad view before setNativeAd
                                // below, which hands the loaded ad to that view.
                                adViewHolder.adView.setMediaView(adViewHolder.ad_media);
                                adViewHolder.adView.setIconView(adViewHolder.ad_icon);
                                adViewHolder.adView.setHeadlineView(adViewHolder.ad_headline);
                                adViewHolder.adView.setBodyView(adViewHolder.ad_body);
                                adViewHolder.adView.setCallToActionView(adViewHolder.ad_call_to_action);
                                adViewHolder.adView.setAdvertiserView(adViewHolder.ad_advertiser);
                                adViewHolder.adView.setStarRatingView(adViewHolder.ad_stars);
                                adViewHolder.adView.setPriceView(adViewHolder.ad_price);
                                adViewHolder.adView.setStoreView(adViewHolder.ad_store);

                                adViewHolder.ad_headline.setText(unifiedNativeAd.getHeadline());
                                adViewHolder.ad_body.setText(unifiedNativeAd.getBody());
                                adViewHolder.ad_call_to_action.setText(unifiedNativeAd.getCallToAction());
                                adViewHolder.ad_media.setMediaContent(unifiedNativeAd.getMediaContent());

                                com.google.android.gms.ads.formats.NativeAd.Image icon = unifiedNativeAd.getIcon();

                                // Optional assets (icon, price, store, star rating and advertiser)
                                // are each set INVISIBLE when absent, so they keep their space in
                                // the layout and the other views do not shift.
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
                                    // The star rating is a Double, converted to float for the
                                    // RatingBar.
                                    adViewHolder.ad_stars.setRating(unifiedNativeAd.getStarRating().floatValue());
                                }

                                if (unifiedNativeAd.getAdvertiser() == null) {
                                    adViewHolder.ad_advertiser.setVisibility(View.INVISIBLE);
                                } else {
                                    adViewHolder.ad_advertiser.setVisibility(View.VISIBLE);
                                    adViewHolder.ad_advertiser.setText(unifiedNativeAd.getAdvertiser());
                                }

                                adViewHolder.adView.setNativeAd(unifiedNativeAd);
                                // Clearing the card first leaves the ad view as the card's only
                                // child, even when this holder is bound again.
                                adViewHolder.cardView.removeAllViews();
                                adViewHolder.cardView.addView(adViewHolder.adView);

                            }
                        });

                // Video ads start muted.
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true).build();

                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();

                builder.withNativeAdOptions(adOptions);

                // Hidden until onAdLoaded, so the row shows no half-filled ad while this bind's
                // request is pending.
                adViewHolder.adView.setVisibility(View.INVISIBLE);

                AdLoader adLoader = builder.withAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        Log.e("Ads", "loaded native ad");
                        adViewHolder.adView.setVisibility(View.VISIBLE);
                        adViewHolder.cardView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }

                }).build();

                adLoader.loadAd(new AdRequest.Builder().build());

                break;

            // Clears any AdOptionsView that an earlier bind put in this holder, then requests a
            // new Facebook native ad; the row is filled in only when that ad loads, and an error
            // is just logged.
            case NATIVE_FB_AD:
                final AdHolder fbHolder = (AdHolder) holder;
                fbHolder.adChoicesContainer.removeAllViews();
                final NativeAd nativeAd = new NativeAd(context, "YOUR_FACEBOOK_PLACEMENT_ID");
                nativeAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        // Native ad finished downloading all assets
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Native ad failed to load
                        Log.e(TAG, "facebook native error : " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Native ad is loaded and ready to be displayed
                        Log.e(TAG, "Getting Fb Ad"+ad);

                        // Ignores a load callback for any ad other than the one this bind
                        // requested.
                        if (ad != nativeAd) {
                            return;
                        }

                        // Set the Text.
                        fbHolder.adChoicesContainer.setVisibility(View.VISIBLE);
                        fbHolder.nativeAdLayout.setVisibility(View.VISIBLE);
                        fbHolder.tvAdTitle.setText(nativeAd.getAdvertiserName());
                        fbHolder.tvAdSocialContext.setText(nativeAd.getAdSocialContext());
                        fbHolder.tvAdBody.setText(nativeAd.getAdBodyText());
                        fbHolder.btnAdCallToAction.setText(nativeAd.getAdCallToAction());
                        fbHolder.tvAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                        fbHolder.btnAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        // The AdOptionsView goes in at index 0 of the container, which was emptied
                        // at the start of the bind, so a rebind never stacks two of them.
                        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, fbHolder.nativeAdLayout);
                        fbHolder.adChoicesContainer.addView(adOptionsView, 0);

                        // Register the CTA button and the media view to listen for clicks.
                        List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(fbHolder.btnAdCallToAction);
                        clickableViews.add(fbHolder.mvAdMedia);
                        // The ad choices container is passed as the ad's root view, with mvAdMedia
                        // as the media view and ivAdIcon as the icon.
                        nativeAd.registerViewForInteraction(fbHolder.adChoicesContainer, fbHolder.mvAdMedia, fbHolder.ivAdIcon, clickableViews);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Native ad was clicked
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Native ad impression
                    }
                });

                // Request an ad
                nativeAd.loadAd();
                break;

        }
    }

    /**
     * A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
     */
    @Override
    public int getItemCount() {
        return similarInfographList == null ? 0 : similarInfographList.size();
    }

    /**
     * Uses the item's hashCode as its id, so ids are only as distinct as
     * SimilarInfograph.hashCode; RecyclerView reads them only when stable ids are enabled.
     */
    @Override
    public long getItemId(int position) {
        SimilarInfograph feed = similarInfographList.get(position);
        return feed.hashCode();
    }

    @Override
    public int getItemViewType(int position) {

        // The ad flags are checked first, so an item with its AdMob flag set is an AdMob row even
        // at the last position, and the AdMob flag beats the Facebook flag when both are set.
        if (similarInfographList.get(position).getAdmob()) {
            return NATIVE_AD_MOB;
        }

        if (similarInfographList.get(position).getFb_ad()) {
            return NATIVE_FB_AD;
        }

        // With isLoadingAdded true and 11 items, position 10 is LOADING and positions 0 to 9 are
        // ITEM; with the flag false every non-ad position is ITEM.
        return (position == similarInfographList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /**
     * Appends and notifies only the new last position, so existing rows are not rebound.
     */
    public void add(SimilarInfograph flickrSimilarInfographListItem) {
        similarInfographList.add(flickrSimilarInfographListItem);
        notifyItemInserted(similarInfographList.size() - 1);
    }

    /**
     * Adds the items one at a time, so each gets its own insert notification; an empty list does
     * nothing.
     */
    public void addAll(List<SimilarInfograph> flickrSimilarInfographListItemList) {
        for (SimilarInfograph flickrSimilarInfographListItem : flickrSimilarInfographListItemList) {
            add(flickrSimilarInfographListItem);
        }
    }

    /**
     * Finds the first element equal to item by SimilarInfograph.equals; when there is no match,
     * indexOf gives -1 and nothing is removed or notified.
     */
    public void remove(SimilarInfograph item) {
        int position = similarInfographList.indexOf(item);
        if (position > -1) {
            similarInfographList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes by index and then marks everything from that index onward as changed, so the
     * following rows rebind and their listeners capture their new positions; e.g. with 5 items,
     * removeItem(1) leaves 4 and notifies a change of 4 items starting at 1. An index outside the
     * list throws from List.remove.
     */
    public void removeItem(int position) {
        similarInfographList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, similarInfographList.size());

    }

    /**
     * Clears the footer flag first, then removes from the front one at a time with a notification
     * for each; remove(getItem(0)) always removes index 0, because indexOf returns the first equal
     * element.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * The flag is set before the add, so getItemViewType already reports LOADING for the new last
     * position; the footer is an empty SimilarInfograph that stays in the list until
     * removeLoadingFooter.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new SimilarInfograph());
    }

    /**
     * Removes whichever item is last, so it relies on the footer still being at the end; on an
     * empty list the position is -1 and getItem throws.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = similarInfographList.size() - 1;
        SimilarInfograph item = getItem(position);

        if (item != null) {
            similarInfographList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Throws for an index outside the list, as List.get does.
     */
    public SimilarInfograph getItem(int position) {
        return similarInfographList.get(position);
    }

    /**
     * Holds the card's views: civ is the bookmark toggle, overflow opens the action sheet,
     * wrapContentDraweeView shows the image and opens the detail screen, and promoted is the badge
     * driven by c_id 2.
     */
    protected class ImageVH extends RecyclerView.ViewHolder {
        private TextView title, in, subtitle;
        private ImageView image, save, overflow, promoted;
        private WrapContentDraweeView wrapContentDraweeView;
        private FloatingActionButton fab;
        private CardView cardView;
        private CircleImageView civ;

        public ImageVH(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            in = itemView.findViewById(R.id.tv_in);
            subtitle = itemView.findViewById(R.id.count);
            wrapContentDraweeView = itemView.findViewById(R.id.thumbnail_card);
            overflow = itemView.findViewById(R.id.overflow);
            promoted = itemView.findViewById(R.id.promoted);
            civ = itemView.findViewById(R.id.save_bookmark);
            cardView = itemView.findViewById(R.id.card_view_image);
        }
    }

    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    // Pages hold 20 items each, numbered from 1.
    public int getPageNumber(int position) {
        // Integer division: positions 0 to 19 give 1, 20 to 39 give 2, and position 45 gives 3.
        return position / 20 + 1;
    }

    /**
     * Looks up the ad asset views once per holder; the bind code registers them on adView when an
     * ad arrives.
     */
    public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {

        private CardView cardView;
        private UnifiedNativeAdView adView;
        private com.google.android.gms.ads.formats.MediaView ad_media;
        private TextView ad_headline;
        private TextView ad_body;
        private AppCompatButton ad_call_to_action;
        private ImageView ad_icon;
        private TextView ad_price;
        private RatingBar ad_stars;
        private TextView ad_store;
        private TextView ad_advertiser;

        public UnifiedNativeAdViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.adCardView);
            adView = view.findViewById(R.id.ad_view);
            ad_media = (com.google.android.gms.ads.formats.MediaView) view.findViewById(R.id.ad_media);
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

    /**
     * Static because it uses nothing from the adapter; the bind code fills these views only after
     * the ad loads.
     */
    private static class AdHolder extends RecyclerView.ViewHolder {

        private NativeAdLayout nativeAdLayout;
        private MediaView mvAdMedia;
        private TextView tvAdTitle;
        private TextView tvAdBody;
        private TextView tvAdSocialContext;
        private TextView tvAdSponsoredLabel;
        private AppCompatButton btnAdCallToAction;
        private MediaView ivAdIcon;
        private LinearLayout adChoicesContainer;

        AdHolder(View v) {
            super(v);

            nativeAdLayout = v.findViewById(R.id.native_ad);
            mvAdMedia = v.findViewById(R.id.native_ad_media);
            tvAdTitle = v.findViewById(R.id.native_ad_title);
            tvAdBody = v.findViewById(R.id.native_ad_body);
            tvAdSocialContext = v.findViewById(R.id.native_ad_social_context);
            tvAdSponsoredLabel = v.findViewById(R.id.native_ad_sponsored_label);
            btnAdCallToAction = v.findViewById(R.id.native_ad_call_to_action);
            ivAdIcon = v.findViewById(R.id.native_ad_icon);
            adChoicesContainer = v.findViewById(R.id.ad_choices_container);
        }
    }

    /**
     * Sends a follow for the source captured when the sheet opened; a reply of any status is
     * ignored, and only a transport failure shows the busy message.
     */
    private void saveFollow() {
        callSaveFollowApi().enqueue(new Callback<FollowItem>() {
            @Override
            public void onResponse(Call<FollowItem> call, Response<FollowItem> response) {

            }

            @Override
            public void onFailure(Call<FollowItem> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Call<FollowItem> callSaveFollowApi() {
        return infographService.saveFollow(String.valueOf(source_id), users, token);
    }

    /**
     * First step of recording a like: the audit reply's user audit id is stored under
     * LIKE_USER_AU_ID, and saveLike then reads it back from preferences, so the save must come
     * after the store. A null body throws inside the try and shows the busy message instead of
     * saving.
     */
    private void loadLikeAudit() {
        Log.d(TAG, "loadLikeAudit: ");
        callLikeAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem audititem = response.body();

                    Utils.setValueInSharedPreference(context, DataConstants.LIKE_USER_AU_ID, String.valueOf(audititem.getUauId()));
                    saveLike();

                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the like audit with the shared fields, so it reports the position, page, origin and
     * rota order of the card whose sheet set them.
     */
    private Call<AuditItem> callLikeAuditApi() {
        return auditService.saveLikeAudit(token, like_audit_type, u_id, like_au_id, e_id, users, String.valueOf(info_graph), page_number, position1, origin, rota_order);
    }

    /**
     * Adds one to likecount only for a 2xx reply, then refreshes the flags and sheet icons
     * whatever the status; e.g. a count of 7 becomes 8 after a successful save.
     */
    private void saveLike() {
        Log.d(TAG, "saveLike: ");
        callSaveLikeApi().enqueue(new Callback<LikeItem>() {
            @Override
            public void onResponse(Call<LikeItem> call, Response<LikeItem> response) {
                try {
                    if (response.isSuccessful()) {
                        likecount = likecount + 1;
                    }
                    loadFlag();
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LikeItem> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads the stored audit id rather than taking it as a parameter, so the save pairs with the
     * most recent like audit reply.
     */
    private Call<LikeItem> callSaveLikeApi() {
        return infographService.saveLike(Utils.getValueFromSharedPreference(context, DataConstants.LIKE_USER_AU_ID), u_id, String.valueOf(info_graph), token);
    }

    /**
     * Same two-step chain as likes: the unlike audit id is stored under UNLIKE_USER_AU_ID before
     * saveUnlike reads it back.
     */
    private void loadUnlikeAudit() {
        Log.d(TAG, "loadUnLikeAudit: ");
        callUnlikeAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem audititem = response.body();
                    Utils.setValueInSharedPreference(context, DataConstants.UNLIKE_USER_AU_ID, String.valueOf(audititem.getUauId()));
                    saveUnlike();

                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Call<AuditItem> callUnlikeAuditApi() {
        return auditService.saveUnlikeAudit(token, unlike_audit_type, u_id, unlike_au_id, e_id, users, String.valueOf(info_graph), page_number, position1, origin, rota_order);
    }

    /**
     * Adds one to unlikecount for a 2xx reply and refreshes the flags and icons whatever the
     * status.
     */
    private void saveUnlike() {
        Log.d(TAG, "saveUnlike: ");
        callSaveUnlikeApi().enqueue(new Callback<UnlikeItem>() {
            @Override
            public void onResponse(Call<UnlikeItem> call, Response<UnlikeItem> response) {
                try {
                    if (response.isSuccessful()) {
                        unlikecount = unlikecount + 1;
                    }
                    loadFlag();
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UnlikeItem> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();

            }
        });
    }

    private Call<UnlikeItem> callSaveUnlikeApi() {
        return infographService.saveUnlike(Utils.getValueFromSharedPreference(context, DataConstants.UNLIKE_USER_AU_ID), u_id, String.valueOf(info_graph), token);
    }

    /**
     * Two-step bookmark from the sheet: the audit id is stored under BOOKMARK_USER_AU_ID, the same
     * key the card icon's chain writes, before saveBookmark reads it back.
     */
    private void loadBookmarkAudit() {
        Log.d(TAG, "loadBookmarkAudit: ");
        callBookmarkAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem audititem = response.body();
                    Utils.setValueInSharedPreference(context, DataConstants.BOOKMARK_USER_AU_ID, String.valueOf(audititem.getUauId()));
                    saveBookmark();

                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();

            }
        });
    }

    private Call<AuditItem> callBookmarkAuditApi() {
        return auditService.saveBookmarkAudit(token, bookmark_audit_type, u_id, bookmark_au_id, e_id, users, String.valueOf(info_graph), page_number, position1, origin, rota_order);
    }

    /**
     * Refreshes the sheet flags and icons whatever the save reply's status; no count is kept for
     * bookmarks.
     */
    private void saveBookmark() {
        Log.d(TAG, "saveBookmark: ");
        callSaveBookmarkApi().enqueue(new Callback<BookmarkItem>() {
            @Override
            public void onResponse(Call<BookmarkItem> call, Response<BookmarkItem> response) {
                try {

                    loadFlag();

                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BookmarkItem> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Call<BookmarkItem> callSaveBookmarkApi() {
        return infographService.saveBookmark(Utils.getValueFromSharedPreference(context, DataConstants.BOOKMARK_USER_AU_ID), u_id, String.valueOf(info_graph), token);
    }

    /**
     * Reads this user's like, unlike and bookmark state for info_graph into the static
     * DataConstants flags and repaints the three sheet icons. With several results each overwrites
     * the flags, so the last one wins; a count of 0 clears all three. A null body or other
     * exception is logged and leaves the flags and icons as they were, and a transport failure
     * shows nothing.
     */
    private void loadFlag() {
        Log.d(TAG, "loadFlag: ");
        callFlagApi().enqueue(new Callback<FlagItem>() {
            @Override
            public void onResponse(Call<FlagItem> call, Response<FlagItem> response) {
                try {
                    FlagItem flagItemList = response.body();
                    int count = flagItemList.getCount();
                    try {
                        if (count > 0) {

                            for (FlagResult flagResultList : flagItemList.getResults()) {
                                DataConstants.IS_LIKED = flagResultList.getLikeFlag();
                                DataConstants.IS_UNLIKED = flagResultList.getUnlikeFlag();
                                DataConstants.IS_BOOKMARKED = flagResultList.getBookmarkFlag();

                                if (DataConstants.IS_LIKED) {
                                    iv_like.setImageResource(R.drawable.ic_liked_icn);
                                } else {
                                    iv_like.setImageResource(R.drawable.ic_like_bottom_sheet_white);
                                }

                                if (DataConstants.IS_UNLIKED) {
                                    iv_unlike.setImageResource(R.drawable.ic_unliked_icn);
                                } else {
                                    iv_unlike.setImageResource(R.drawable.ic_unlike_bottom_sheet_white);
                                }

                                if (DataConstants.IS_BOOKMARKED) {
                                    iv_bookmark.setImageResource(R.drawable.ic_bookmark_bottomsheet_color);
                                } else {
                                    iv_bookmark.setImageResource(R.drawable.ic_bookmark_bottomsheet_white);
                                }
                            }

                        } else if (count == 0) {
                            DataConstants.IS_LIKED = false;
                            DataConstants.IS_UNLIKED = false;
                            DataConstants.IS_BOOKMARKED = false;
                            iv_like.setImageResource(R.drawable.ic_like_bottom_sheet_white);
                            iv_unlike.setImageResource(R.drawable.ic_unlike_bottom_sheet_white);
                            iv_bookmark.setImageResource(R.drawable.ic_bookmark_bottomsheet_white);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<FlagItem> call, Throwable t) {
                t.printStackTrace();
                call.cancel();
            }
        });
    }

    /**
     * Returns the body's result list; a null body makes this throw NullPointerException.
     */
    private List<FlagResult> fetchResults(Response<FlagItem> response) {
        FlagItem imgResponse = response.body();
        return imgResponse.getResults();
    }

    /**
     * Flag lookup for the sheet's infograph; callBookmarkFlagApi uses the same endpoint with the
     * card icon's id.
     */
    private Call<FlagItem> callFlagApi() {
        return infographService.getFlagValue(token, u_id, String.valueOf(info_graph));
    }

    /**
     * Stores the first result's bookmark id under BOOKMARK_ID and then deletes that bookmark
     * through saveUnBookmark. It does not check the count first, so an empty result list throws
     * IndexOutOfBoundsException, which the catch turns into the busy toast.
     */
    private void loadBookmarkId() {
        Log.d(TAG, "GettingBookmarkId: ");
        callGetBookmarkIdApi().enqueue(new Callback<BookmarkItem>() {
            @Override
            public void onResponse(Call<BookmarkItem> call, Response<BookmarkItem> response) {
                try {
                    BookmarkItem bookmarkItem = response.body();
                    List<BookmarkResult> results = bookmarkItem.getResults();
                    Utils.setIntValueInSharedPreference(context, DataConstants.BOOKMARK_ID, results.get(0).getBmId());
                    Log.d(TAG, "BookmarkId:-" + Utils.getIntValueFromSharedPreference(context, DataConstants.BOOKMARK_ID));
                    saveUnBookmark();

                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BookmarkItem> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Call<BookmarkItem> callGetBookmarkIdApi() {
        return infographService.getBookmarkId(u_id, String.valueOf(info_graph), token);
    }

    /**
     * Records the unbookmark audit for the sheet's infograph; the reply is not read.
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
                Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Uses the bookmark audit endpoint, distinguished only by the unbookmark type and audit id.
     */
    private Call<AuditItem> callUnBookmarkAuditApi() {
        return auditService.saveBookmarkAudit(token, unbookmark_audit_type, u_id, unbookmark_au_id, e_id, users, String.valueOf(info_graph), page_number, position1, origin, rota_order);
    }

    /**
     * Deletes the bookmark whose id loadBookmarkId stored, and refreshes the sheet flags only on a
     * 204 reply; any other status changes nothing.
     */
    private void saveUnBookmark() {
        Log.d(TAG, "saveUnBookmark: ");
        infographService.deleteBookmark(Utils.getIntValueFromSharedPreference(context, String.valueOf(DataConstants.BOOKMARK_ID))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 204) {
                        loadFlag();
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Looks up this user's like on info_graph; with at least one result it stores the first like
     * id under LIKE_ID and deletes it, while a count of 0 only logs the status code.
     */
    private void loadLikeId() {
        Log.d(TAG, "GettingLikeId: ");
        callGetLikeIdApi().enqueue(new Callback<LikeItem>() {
            @Override
            public void onResponse(Call<LikeItem> call, Response<LikeItem> response) {
                try {
                    int likeitemcount = response.body().getCount();

                    if (likeitemcount > 0) {
                        LikeItem likeItem = response.body();
                        List<LikeResult> results = likeItem.getResults();
                        Utils.setIntValueInSharedPreference(context, DataConstants.LIKE_ID, results.get(0).getLikeId());
                        Log.d(TAG, "Get LikeId:-" + Utils.getIntValueFromSharedPreference(context, DataConstants.LIKE_ID));
                        deleteLike();

                    } else {
                        Log.e(TAG, "Unsuccessfull Getting LikeId" + String.valueOf(response.code()));
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LikeItem> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();

            }
        });
    }

    private Call<LikeItem> callGetLikeIdApi() {
        return infographService.getLikeId(u_id, String.valueOf(info_graph), token);
    }

    /**
     * On 204 lowers likecount by one and refreshes the flags; other codes are ignored, so the
     * count drops only for a confirmed delete.
     */
    private void deleteLike() {
        Log.d(TAG, "loadDeleteLike ");
        infographService.deleteLike(Utils.getIntValueFromSharedPreference(context, String.valueOf(DataConstants.LIKE_ID))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 204) {
                        likecount = likecount - 1;
                        loadFlag();
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Looks up this user's unlike on info_graph; with at least one result it stores the first
     * unlike id under UNLIKE_ID and deletes it, while a count of 0 only logs.
     */
    private void loadUnlikeId() {
        Log.d(TAG, "GettingUnlikeId: ");
        callGetUnlikeIdApi().enqueue(new Callback<UnlikeItem>() {
            @Override
            public void onResponse(Call<UnlikeItem> call, Response<UnlikeItem> response) {
                try {
                    int unlikeitemcount = response.body().getCount();

                    if (unlikeitemcount > 0) {
                        UnlikeItem unlikeItem = response.body();
                        List<UnlikeResult> results = unlikeItem.getResults();
                        Utils.setIntValueInSharedPreference(context, DataConstants.UNLIKE_ID, results.get(0).getUnlikeId());
                        Log.d(TAG, "Get UnlikeId:-" + Utils.getIntValueFromSharedPreference(context, DataConstants.UNLIKE_ID));
                        deleteUnlike();

                    } else {
                        Log.e(TAG, "Unsuccessfull Getting UnlikedId" + String.valueOf(response.code()));
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UnlikeItem> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();

            }
        });
    }

    private Call<UnlikeItem> callGetUnlikeIdApi() {
        return infographService.getUnlikeId(u_id, String.valueOf(info_graph), token);
    }

    /**
     * On 204 lowers unlikecount by one and refreshes the flags; any other code leaves the count
     * and icons as they were.
     */
    private void deleteUnlike() {
        Log.d(TAG, "loadDeleteUnLike ");
        infographService.deleteUnlike(Utils.getIntValueFromSharedPreference(context, String.valueOf(DataConstants.UNLIKE_ID))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 204) {
                        unlikecount = unlikecount - 1;
                        loadFlag();
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Refreshes only IS_BOOKMARKED, for the card icon's info_graph_home, and repaints no sheet
     * icon; the last result wins and a count of 0 clears the flag.
     */
    private void loadBookmarkFlag() {
        Log.d(TAG, "loadBookmarkFlag: ");
        callBookmarkFlagApi().enqueue(new Callback<FlagItem>() {
            @Override
            public void onResponse(Call<FlagItem> call, Response<FlagItem> response) {
                try {
                    FlagItem flagItemList = response.body();
                    int count = flagItemList.getCount();
                    try {
                        if (count > 0) {

                            for (FlagResult flagResultList : flagItemList.getResults()) {
                                DataConstants.IS_BOOKMARKED = flagResultList.getBookmarkFlag();
                            }

                        } else if (count == 0) {
                            System.out.print("******************** Getting Flag value********************");
                            DataConstants.IS_BOOKMARKED = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<FlagItem> call, Throwable t) {
                t.printStackTrace();
                call.cancel();
                Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Flag lookup for the id stored by the card icon's tap, not the sheet's info_graph.
     */
    private Call<FlagItem> callBookmarkFlagApi() {
        return infographService.getFlagValue(token, u_id, String.valueOf(info_graph_home));
    }

    /**
     * Card-icon bookmark: the same audit-then-save chain as the sheet's, but for info_graph_home,
     * and ending in loadBookmarkFlag instead of loadFlag.
     */
    private void loadHomeBookmarkAudit() {
        Log.d(TAG, "loadHomeBookmarkAudit: ");
        callHomeBookmarkAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem audititem = response.body();
                    Utils.setValueInSharedPreference(context, DataConstants.BOOKMARK_USER_AU_ID, String.valueOf(audititem.getUauId()));
                    saveHomeBookmark();

                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * The audit reports the icon tap's position, page, origin and rota order, which the icon
     * listener stored just before starting this chain.
     */
    private Call<AuditItem> callHomeBookmarkAuditApi() {
        return auditService.saveBookmarkAudit(token, bookmark_audit_type, u_id, bookmark_au_id, e_id, users, String.valueOf(info_graph_home), page_number, position1, origin, rota_order);
    }

    /**
     * Refreshes the bookmark flag whatever the save reply's status.
     */
    private void saveHomeBookmark() {
        Log.d(TAG, "saveHomeBookmark: ");
        callSaveHomeBookmarkApi().enqueue(new Callback<BookmarkItem>() {
            @Override
            public void onResponse(Call<BookmarkItem> call, Response<BookmarkItem> response) {
                try {

                    loadBookmarkFlag();

                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BookmarkItem> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Call<BookmarkItem> callSaveHomeBookmarkApi() {
        return infographService.saveBookmark(Utils.getValueFromSharedPreference(context, DataConstants.BOOKMARK_USER_AU_ID), u_id, String.valueOf(info_graph_home), token);
    }

    /**
     * Started only after a confirmed delete in saveHomeUnBookmark, so the card path audits an
     * unbookmark after the delete, while the sheet path sends its audit alongside the lookup.
     */
    private void loadHomeUnBookmarkAudit() {
        Log.d(TAG, "loadHomeUnBookmarkAudit: ");
        callHomeUnBookmarkAuditApi().enqueue(new Callback<AuditItem>() {

            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {

            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Same endpoint and unbookmark type as the sheet's audit, but with info_graph_home.
     */
    private Call<AuditItem> callHomeUnBookmarkAuditApi() {
        return auditService.saveBookmarkAudit(token, unbookmark_audit_type, u_id, unbookmark_au_id, e_id, users, String.valueOf(info_graph_home), page_number, position1, origin, rota_order);
    }

    /**
     * Checks the count first, so no results only logs the status code; otherwise it stores the
     * first bookmark id under BOOKMARK_ID and deletes it.
     */
    private void loadHomeBookmarkId() {
        Log.d(TAG, "GettingBookmarkId: ");
        callHomeBookmarkIdApi().enqueue(new Callback<BookmarkItem>() {
            @Override
            public void onResponse(Call<BookmarkItem> call, Response<BookmarkItem> response) {
                try {
                    int bookmarkcount = response.body().getCount();

                    if (bookmarkcount > 0) {
                        BookmarkItem bookmarkItem = response.body();
                        List<BookmarkResult> results = bookmarkItem.getResults();
                        Utils.setIntValueInSharedPreference(context, DataConstants.BOOKMARK_ID, results.get(0).getBmId());
                        Log.d(TAG, "BookmarkId:-" + Utils.getIntValueFromSharedPreference(context, DataConstants.BOOKMARK_ID));
                        saveHomeUnBookmark();

                    } else if (bookmarkcount == 0) {
                        Log.e(TAG, "Failed Getting BookmarkId" + String.valueOf(response.code()));
                    }

                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BookmarkItem> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Call<BookmarkItem> callHomeBookmarkIdApi() {
        return infographService.getBookmarkId(u_id, String.valueOf(info_graph_home), token);
    }

    /**
     * On 204 starts the unbookmark audit and the bookmark-flag refresh together; any other status
     * does neither.
     */
    private void saveHomeUnBookmark() {
        Log.d(TAG, "saveUnBookmark: ");
        infographService.deleteBookmark(Utils.getIntValueFromSharedPreference(context, String.valueOf(DataConstants.BOOKMARK_ID))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 204) {
                        loadHomeUnBookmarkAudit();
                        loadBookmarkFlag();
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
