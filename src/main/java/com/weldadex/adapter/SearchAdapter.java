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
import com.weldadex.model.search_model.CustomMetaTag;
import com.weldadex.model.search_model.Entity;
import com.weldadex.model.search_model.GeoPolitical;
import com.weldadex.model.search_model.SearchResult;
import com.weldadex.model.search_model.Topic;
import com.weldadex.retrofit_api_service.AuditService;
import com.weldadex.retrofit_api_service.InfographService;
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
 * One adapter instance owns the row list and also a set of mutable fields that the click listeners
 * write and the Retrofit callbacks read later. Every card and the bottom sheet share these fields,
 * so a request built after a second click carries that second click's item id, page, position and
 * origin.
 */
public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static String TAG = "SearchAdapter";
    /**
     * Row kinds returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. The numbers only need to be distinct; the order of checks in
     * getItemViewType, not these values, decides that ad flags take precedence over the footer.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private static final int NATIVE_FB_AD = 3;
    private final static int NATIVE_AD_MOB = 2;
    /**
     * True while a placeholder footer item sits at the end of the list. addLoadingFooter sets it,
     * removeLoadingFooter and clear reset it, and getItemViewType consults it only for the last
     * position.
     */
    private boolean isLoadingAdded = false;
    /**
     * The bottom sheet most recently opened from a card's overflow icon; each overflow click
     * builds a new one, and the details, web and similar listeners dismiss it after handing a
     * fragment to HomeActivity.
     */
    private BottomSheetDialog mDialog;
    private Context context;
    private CircleImageView circularImageView;
    private List<SearchResult> searchResultList;
    /**
     * Both Retrofit services are created again on every bind from WeldaDexApi's client, so they
     * exist before any listener attached in that bind can fire.
     */
    private AuditService auditService;
    private String external_host;
    /**
     * Request identity values rewritten at the start of every bind: token comes from the MAC_ID
     * shared preference, and users, u_id and e_id all hold the same string form of
     * DataConstants.USER_ANNOM.
     */
    private String u_id, token, users, e_id;
    /**
     * Audit ids and audit types sent with the audit calls; onBindViewHolder assigns each id field
     * the same DataConstants value as its matching type field.
     */
    private String bookmark_au_id;
    private String like_au_id , unlike_au_id;
    private String bookmark_audit_type, unbookmark_au_id;
    private String unbookmark_audit_type;
    /**
     * page_number and origin travel with every audit call and detail bundle. origin is
     * "Search_Page" after a click on the card's bookmark icon and "Bottom_Sheet_Search_Page" after
     * a click on the overflow icon.
     */
    private String page_number, origin;
    /**
     * Two item ids kept apart: info_graph is set by the overflow click and read by the sheet's
     * like, unlike, bookmark and flag calls, while info_graph_home is set by the bookmark icon
     * click and read only by the Home bookmark chain and loadBookmarkFlag. Toggling a card's icon
     * therefore leaves the sheet's target item unchanged.
     */
    private int info_graph, info_graph_home;
    private InfographService infographService;
    private String like_audit_type;
    private String unlike_audit_type;

    /**
     * Views of the current bottom sheet, looked up again on every overflow click. loadFlag paints
     * the like, unlike and bookmark icons through iv_like, iv_unlike and iv_bookmark, so its
     * results land on the most recently inflated sheet.
     */
    private TextView textViewDetails, textLike, textUnlike, textBookmark, textSimilarInfograph, textFollow, sourceName;
    private Button b1;
    private LinearLayout imageDetailsLayout, likeLayout, unlikeLayout, bookmarkLayout, similarInfographLayout, saveLayout;
    /**
     * Code lists built from the clicked item just before a detail fragment opens and passed in the
     * bundle as Serializable values; each is null when the item's own list is null or empty.
     */
    private List<String> geoPoliticalList;
    private List<String> customMetaTagsList;
    private List<String> entityList;
    /**
     * First topic code of the item bound last, shown as the card subtitle.
     */
    private String topic_code;
    private List<String> topicsList;
    private String source_host;
    /**
     * Source id of the sheet's item, 0 when the item has none; saveFollow sends it as a string.
     */
    private int source_id;
    private String source_url;
    /**
     * Like and unlike counts copied from the item on each overflow click, then raised by saveLike
     * and saveUnlike and lowered by deleteLike and deleteUnlike. The details bundle opened from
     * the same sheet carries the adjusted numbers. Example: an item with 5 likes that is liked
     * from the sheet passes likecount 6 when Details is tapped next.
     */
    private int likecount,unlikecount;
    /**
     * String forms of the row position and the rota order, sent with every audit call.
     */
    private String position1;
    private String rota_order;
    private StringBuilder sb;
    private ImageView iv_like,iv_unlike,iv_bookmark;

    /**
     * Starts with an empty list so getItemCount, add and the footer helpers work before
     * setImageItemsList is called.
     */
    public SearchAdapter(Context context) {
        this.context = context;
        searchResultList = new ArrayList<>();
    }

    /**
     * Returns the adapter's own list, not a copy; changes made through it reach the screen only
     * after a notify call.
     */
    public List<SearchResult> getImageItemsList() {
        return searchResultList;
    }

    /**
     * Swaps in the caller's list as the backing list without any notify call, so the caller has to
     * notify the RecyclerView itself. Later add and remove calls change this same list object.
     */
    public void setImageItemsList(List<SearchResult> searchResultList) {
        this.searchResultList = searchResultList;
    }

    /**
     * Inflates the layout for the requested row kind: image_card for content, row_load for the
     * footer, ad_unified for AdMob and native_ad for Facebook. getItemViewType only returns these
     * four codes, so each row receives a holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, layoutInflater);
                break;
            case LOADING:
                // The footer row uses row_load as it is and needs no views of its own.
                View v2 = layoutInflater.inflate(R.layout.row_load, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
            case NATIVE_AD_MOB:
                View unifiedNativeLayoutView = layoutInflater.inflate(
                        R.layout.ad_unified, parent, false);
                viewHolder = new UnifiedNativeAdViewHolder(unifiedNativeLayoutView);
                break;
            case NATIVE_FB_AD:
                // The root of native_ad is cast to NativeAdLayout, so that layout's root must be a
                // NativeAdLayout or this line throws a ClassCastException.
                NativeAdLayout nativeAdLayout = (NativeAdLayout) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.native_ad, parent, false);
                viewHolder = new AdHolder(nativeAdLayout);
                break;
        }
        return viewHolder;
    }

    /**
     * Builds the content card holder around a freshly inflated image_card view.
     */
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.image_card, parent, false);
        viewHolder = new ImageVH(v1);
        return viewHolder;
    }

    /**
     * Refreshes the shared identity, audit and service fields, then fills the row by kind. The
     * listeners created here capture this bind's position, which is why removeItem asks for the
     * rows after a removal to be rebound. Footer rows need no binding, so the LOADING kind has no
     * case.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Read again on each bind so every request built later from these fields uses the token
        // currently held in shared preferences.
        token = Utils.getValueFromSharedPreference(context, DataConstants.MAC_ID);
        users = String.valueOf(DataConstants.USER_ANNOM);
        u_id = String.valueOf(DataConstants.USER_ANNOM);
        e_id = String.valueOf(DataConstants.USER_ANNOM);
        // Audit ids and types are reset from DataConstants on each bind; every id field ends up
        // equal to its matching type field.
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

        final SearchResult image = searchResultList.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                final ImageVH imageVH = (ImageVH) holder;

               // Only a c_id of 2 shows the promoted badge; any other non-null value hides it.
               // Each item field is checked for null first so a partial item still binds its other
               // views.
               if (searchResultList.get(position).getCId() != null) {
                   try {
                    if (searchResultList.get(position).getCId() == 2) {
                        imageVH.promoted.setVisibility(View.VISIBLE);
                    } else {
                        imageVH.promoted.setVisibility(View.GONE);
                    }
                   }

                       catch (Exception e) {
                           e.printStackTrace();}}

                // The card's bookmark icon follows the item's own bookmark flag: filled when true,
                // outlined when false.
                if (searchResultList.get(position).getBookmarkFlag() != null) {
                   try {
                    if (searchResultList.get(position).getBookmarkFlag()) {
                        imageVH.civ.setImageDrawable(context.getResources()
                                .getDrawable(R.drawable.ic_bookmark_24dp));
                    } else {

                        imageVH.civ.setImageDrawable(context.getResources()
                                .getDrawable(R.drawable.ic_bookmark_border_black_tint_24dp));

                    }
                   } catch (Exception e) {
                           e.printStackTrace();}}

                // Reset first so a recycled card for an item without topics does not keep the
                // previous item's subtitle. Only the first topic is used, so topics [A, B] give
                // the subtitle A.
                topic_code = null;
                if (searchResultList.get(position).getTopics() != null) {
                    List<Topic> topics = searchResultList.get(position).getTopics();
                    try {
                        if (!topics.isEmpty()) {
                            int max = topics.size();
                            if (max > 0) {
                                topic_code = topics.get(0).getTopicCode();
                             }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (searchResultList.get(position).getName() != null) {
                    try {
                        imageVH.title.setText(searchResultList.get(position).getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
               // A null topic code is passed straight to setText, which a TextView shows as empty
               // text.
               imageVH.subtitle.setText(topic_code);

                //==================================================== SAVE INFOGRAPHICS CLICK LISTENER========================================================
                imageVH.civ.setOnClickListener(new View.OnClickListener() {
                    // Toggles the bookmark from the card itself. It records the item id and audit
                    // fields in the shared fields first, because the Home bookmark chain reads
                    // them when it builds each request.
                    @Override
                    public void onClick(View view) {

                        Log.e("page","getting position:-"+position+"page:-"+getPageNumber(position));

                        // info_graph_home, not info_graph, is set here, so a sheet opened for
                        // another item keeps its own target.
                        info_graph_home = searchResultList.get(position).getIId();
                        position1 = String.valueOf(position);
                        page_number = String.valueOf(getPageNumber(position));
                        rota_order = String.valueOf(searchResultList.get(position).getRotaOrder());
                        origin = "Search_Page";
                        // loadBookmarkFlag runs in the background and only updates
                        // DataConstants.IS_BOOKMARKED; the toggle below decides from the item's
                        // local flag, not from this response.
                        if (HomeActivity.isNetworkAvailable(context)) {
                            loadBookmarkFlag();//Get the Bookmark Flag
                        } else {
                            Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();

                        }

                        Log.d(TAG, "Infograph Id:-" + info_graph_home);

                        // Boolean.TRUE.equals treats a null flag as not bookmarked, so such an
                        // item gets bookmarked. The icon and the local flag change at once, before
                        // the server chain answers; without network neither changes and a toast is
                        // shown instead.
                        if (Boolean.TRUE.equals(searchResultList.get(position).getBookmarkFlag())) {
                            if (HomeActivity.isNetworkAvailable(context)) {
                                imageVH.civ.setImageDrawable(context.getResources()
                                        .getDrawable(R.drawable.ic_bookmark_border_black_tint_24dp));
                                // Removal chain: loadHomeBookmarkId fetches the bookmark id,
                                // saveHomeUnBookmark deletes it, and a 204 reply starts the
                                // unbookmark audit and a bookmark flag reload.
                                loadHomeBookmarkId();
                                searchResultList.get(position).setBookmarkFlag(false);
                            } else {
                                Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (HomeActivity.isNetworkAvailable(context)) {
                                imageVH.civ.setImageDrawable(context.getResources()
                                        .getDrawable(R.drawable.ic_bookmark_24dp));
                                // Adding chain: loadHomeBookmarkAudit records the audit and stores
                                // its id, saveHomeBookmark saves the bookmark with that id, and
                                // loadBookmarkFlag reloads the flag.
                                loadHomeBookmarkAudit();
                                searchResultList.get(position).setBookmarkFlag(true);

                            } else {
                                Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();

                            }
                        }
                    }
                });
                //==================================================== THREE DOT CLICK LISTENER========================================================
                imageVH.overflow.setOnClickListener(new View.OnClickListener() {
                    // Opens the action sheet for this row. The item's counts, ids, URLs and audit
                    // fields are copied into the shared fields first, because every sheet action
                    // and flag request reads them at the moment it is built.
                    @Override
                    public void onClick(final View view) {

                        Log.e("page","gettingposition:-"+position+"page_number:-"+getPageNumber(position));

                        // The sheet's audit fields are refreshed from this item on every click. A
                        // missing count or id is stored as 0.
                        try {
                            likecount = searchResultList.get(position).getLikecount() != null ? searchResultList.get(position).getLikecount() : 0;
                            unlikecount = searchResultList.get(position).getUnlikeCount() != null ? searchResultList.get(position).getUnlikeCount() : 0;
                            position1 = String.valueOf(position);
                            page_number = String.valueOf(getPageNumber(position));
                            rota_order = String.valueOf(searchResultList.get(position).getRotaOrder());
                            origin = "Bottom_Sheet_Search_Page";
                            source_id = searchResultList.get(position).getSourceId() != null ? searchResultList.get(position).getSourceId() : 0;
                            Log.e(TAG,"source_id"+source_id);
                            info_graph = searchResultList.get(position).getIId() != null ? searchResultList.get(position).getIId() : 0;
                            Log.e(TAG, "infograph_id"+ info_graph);
                            // source_url may stay null here; only its host is derived below.
                            source_url = searchResultList.get(position).getSourceURL();
                            Log.e(TAG,"source_url:-"+source_url);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        external_host = null;
                        if(searchResultList.get(position).getExternalUrl() != null) {
                            try {
                                URL value = new URL(searchResultList.get(position).getExternalUrl());
                                external_host = value.getHost().replace("www.", "");
                                Log.d("Host", "Third party external url " + external_host);
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                        }

                        if (searchResultList.get(position).getSourceURL() != null) {
                            try {
                                URL value1 = new URL(searchResultList.get(position).getSourceURL());
                                source_host = value1.getHost().replace("www.", "");
                                Log.d("Host", "Third party source url " + source_host);
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                        }

                        // loadFlag starts before the sheet views exist, yet its callback can paint
                        // them: Retrofit delivers callbacks on Android's main thread, which is
                        // busy with this click until the icon views below are assigned and the
                        // sheet is shown.
                        if (HomeActivity.isNetworkAvailable(context)){
                            loadFlag();
                        }else {
                            Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                        }

                        // A new dialog per click, pinned to the bottom and sized to match the
                        // screen in both directions before its content is set.
                        mDialog = new BottomSheetDialog(context);

                        Window window = mDialog.getWindow();

                        window.setGravity(Gravity.BOTTOM);

                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                        // Inflated without a parent because the dialog becomes its parent at
                        // setContentView.
                        View modalbottomsheet = LayoutInflater.from(context).inflate(R.layout.fragment_bottom_sheet, null);
                        imageDetailsLayout = modalbottomsheet.findViewById(R.id.imageDetailsLayout);
                        likeLayout = modalbottomsheet.findViewById(R.id.likeLayout);
                        unlikeLayout = modalbottomsheet.findViewById(R.id.unlikeLayout);
                        bookmarkLayout = modalbottomsheet.findViewById(R.id.bookmarkLayout);
                        similarInfographLayout = modalbottomsheet.findViewById(R.id.similarInfographLayout);
                        saveLayout = modalbottomsheet.findViewById(R.id.saveLayout);

                        iv_like = modalbottomsheet.findViewById(R.id.iv_like_dot);
                        iv_unlike = modalbottomsheet.findViewById(R.id.iv_unlike_dot);
                        iv_bookmark = modalbottomsheet.findViewById(R.id.iv_bookmark_dot);
                        
                        textViewDetails = modalbottomsheet.findViewById(R.id.textViewDetails);
                        textLike = modalbottomsheet.findViewById(R.id.textLike);
                        textUnlike = modalbottomsheet.findViewById(R.id.textUnlike);
                        textBookmark = modalbottomsheet.findViewById(R.id.textBookmark);
                        textSimilarInfograph = modalbottomsheet.findViewById(R.id.textSimilarInfograph);
                        textFollow = modalbottomsheet.findViewById(R.id.textFollow);
                        sourceName = modalbottomsheet.findViewById(R.id.source_name);

                        // Shows the external host computed above, or empty text when it is null.
                        sourceName.setText(external_host);
                        // ==================================================== DETAILS CLICK LISTENER========================================================
                        imageDetailsLayout.setOnClickListener(new View.OnClickListener() {
                            // Opens the matching detail screen for this row and closes the sheet;
                            // which screen opens depends on the item's c_id.
                            @Override
                            public void onClick(View view) {

                                Log.e("page", "gettingposition:-" + position + "page_number:-" + getPageNumber(position));

                                // The four lists are rebuilt from this item's own lists.
                                topicsList = geoPoliticalList = entityList = customMetaTagsList = null;
                                // Topic codes are copied in list order; an empty topics list
                                // leaves topicsList null rather than empty.
                                if (searchResultList.get(position).getTopics() != null) {
                                    List<Topic> topics = searchResultList.get(position).getTopics();
                                    try {
                                        if (!topics.isEmpty()) {
                                            topicsList = new ArrayList<>();
                                            int max = topics.size();
                                            if (max > 0) {
                                                for (int i = 0; i < topics.size(); i++) {
                                                    topicsList.add(topics.get(i).getTopicCode());
                                                }
                                                Log.e("Topics", "topics value" + String.valueOf(topicsList));
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Geopolitical codes that exactly equal "Default  / All GPIDs",
                                // two spaces included, are left out, because the remove call looks
                                // for a string that was never added. Example: [IN, Default  / All
                                // GPIDs, US] gives [IN, US]. An exception while copying is only
                                // printed and keeps what was added so far.
                                if (searchResultList.get(position).getGeoPolitical() != null) {
                                    List<GeoPolitical> geopolitical = searchResultList.get(position).getGeoPolitical();
                                    try {
                                        if (!geopolitical.isEmpty()) {
                                            geoPoliticalList = new ArrayList<>();
                                            geoPoliticalList.clear();

                                            for (int i = 0; i < geopolitical.size(); i++) {

                                                if (geopolitical.get(i).getGpCode().equals("Default  / All GPIDs")) {

                                                    geoPoliticalList.remove(geopolitical.get(i).getGpCode());


                                                } else {
                                                    geoPoliticalList.add(geopolitical.get(i).getGpCode());
                                                }
                                            }
                                            Log.e(TAG, "Geopolitical value:-" + String.valueOf(geoPoliticalList));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Entity codes and custom meta tags are copied the same way, in
                                // order, and stay null for an empty source list.
                                if (searchResultList.get(position).getEntity() != null) {
                                    List<Entity> entity = searchResultList.get(position).getEntity();
                                    try {
                                        if (!entity.isEmpty()) {
                                            entityList = new ArrayList<>();
                                            entityList.clear();
                                            for (int i = 0; i < entity.size(); i++) {
                                                entityList.add(entity.get(i).getEntityCode());
                                            }
                                            Log.e(TAG, "Entity value:-" + String.valueOf(entityList));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                if (searchResultList.get(position).getCustomMetaTags() != null) {
                                    List<CustomMetaTag> customMetaTags = searchResultList.get(position).getCustomMetaTags();
                                    try {
                                        if (!customMetaTags.isEmpty()) {
                                            customMetaTagsList = new ArrayList<>();
                                            customMetaTagsList.clear();
                                            for (int i = 0; i < customMetaTags.size(); i++) {
                                                customMetaTagsList.add(customMetaTags.get(i).getMetatag());
                                            }
                                            Log.e(TAG, " Custome Meta Tagvalue:-" + String.valueOf(customMetaTagsList));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Routes by c_id: 3 opens SliderImageFragment, 2 opens WebFragment
                                // with a short bundle, and anything else, null included, opens
                                // Image_Detail_Fragment. Integer.valueOf(...).equals keeps a null
                                // c_id from throwing in these comparisons.
                                if (Integer.valueOf(3).equals(searchResultList.get(position).getCId())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("i_id", searchResultList.get(position).getIId());
                                    bundle.putDouble("rating", searchResultList.get(position).getRating());
                                    bundle.putInt("c_id", searchResultList.get(position).getCId());
                                    bundle.putInt("minutes_to_read", searchResultList.get(position).getMinutesToRead());
                                    bundle.putInt("RotaOrder", searchResultList.get(position).getRotaOrder());
                                    bundle.putInt("position", position);
                                    bundle.putInt("page_number", getPageNumber(position));//Pass PageNumber
                                    bundle.putString("origin", origin);
                                    bundle.putString("uploaded_by", searchResultList.get(position).getUploadedBy());
                                    bundle.putString("user_device_id", searchResultList.get(position).getUserDeviceId());
                                    bundle.putInt("viewCount", searchResultList.get(position).getViewCount());
                                    // These counts come from the sheet fields, which include likes
                                    // and unlikes made from this sheet; the card image path reads
                                    // the item's stored counts instead.
                                    bundle.putInt("likecount", likecount);
                                    bundle.putInt("unlikeCount", unlikecount);
                                    bundle.putInt("source_id", searchResultList.get(position).getSourceId());
                                    bundle.putInt("shareCount", searchResultList.get(position).getShareCount());
                                    bundle.putString("hash_id", searchResultList.get(position).getHashId());
                                    bundle.putInt("source_id", searchResultList.get(position).getSourceId());
                                    bundle.putString("share_url", searchResultList.get(position).getShareUrl());
                                    bundle.putString("share_string", searchResultList.get(position).getShareString());
                                    bundle.putString("source_URL", searchResultList.get(position).getSourceURL());
                                    bundle.putString("internal_url", searchResultList.get(position).getInternalUrl());
                                    bundle.putString("description", searchResultList.get(position).getDescription());
                                    bundle.putString("name", searchResultList.get(position).getName());
                                    bundle.putString("external_url", searchResultList.get(position).getExternalUrl());
                                    bundle.putString("mtcode", searchResultList.get(position).getMtcode());
                                    bundle.putString("content_type", searchResultList.get(position).getContentType());
                                    bundle.putString("date_created", String.valueOf(searchResultList.get(position).getDateCreated()));
                                    bundle.putSerializable("topics", (Serializable) topicsList);
                                    bundle.putSerializable("geopolitical", (Serializable) geoPoliticalList);
                                    bundle.putSerializable("entity", (Serializable) entityList);
                                    bundle.putSerializable("customTag", (Serializable) customMetaTagsList);

                                    // Loading the fragment casts the adapter's context to
                                    // HomeActivity, so this adapter must be constructed with a
                                    // HomeActivity. The sheet is dismissed only after the fragment
                                    // has been handed over.
                                    SliderImageFragment fragment = new SliderImageFragment();
                                    fragment.setArguments(bundle);
                                    ((HomeActivity) context).loadFragment(fragment);
                                    mDialog.dismiss();
                                } else if (Integer.valueOf(2).equals(searchResultList.get(position).getCId())) {//WEB
                                    Bundle bundle = new Bundle();
                                    // The web branch sends only the id, both URLs and the paging
                                    // fields. If any of them throws, the exception is printed and
                                    // dismiss is skipped, so the sheet stays open.
                                    try {
                                        bundle.putInt("i_id", searchResultList.get(position).getIId());
                                        bundle.putString("external_url", searchResultList.get(position).getExternalUrl());
                                        bundle.putString("source_url", searchResultList.get(position).getSourceURL());
                                        bundle.putInt("RotaOrder", searchResultList.get(position).getRotaOrder());
                                        bundle.putInt("position", position);
                                        bundle.putInt("page_number", getPageNumber(position));//Pass PageNumber
                                        bundle.putString("origin", origin);
                                        WebFragment fragment = new WebFragment();
                                        fragment.setArguments(bundle);
                                        ((HomeActivity) context).loadFragment(fragment);
                                        mDialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("i_id", searchResultList.get(position).getIId());
                                    bundle.putDouble("rating", searchResultList.get(position).getRating());
                                    // Unlike the c_id 3 branch, c_id is put only when present,
                                    // since this branch also handles a null c_id.
                                    if (searchResultList.get(position).getCId() != null) {
                                        bundle.putInt("c_id", searchResultList.get(position).getCId());
                                    }
                                    bundle.putInt("minutes_to_read", searchResultList.get(position).getMinutesToRead());
                                    bundle.putInt("RotaOrder", searchResultList.get(position).getRotaOrder());
                                    bundle.putInt("position", position);
                                    bundle.putInt("page_number", getPageNumber(position));//Pass PageNumber
                                    bundle.putString("origin", origin);
                                    bundle.putString("uploaded_by", searchResultList.get(position).getUploadedBy());
                                    bundle.putString("user_device_id", searchResultList.get(position).getUserDeviceId());
                                    bundle.putInt("viewCount", searchResultList.get(position).getViewCount());
                                    bundle.putInt("likecount", likecount);
                                    bundle.putInt("unlikeCount", unlikecount);
                                    bundle.putInt("source_id", searchResultList.get(position).getSourceId());
                                    bundle.putInt("shareCount", searchResultList.get(position).getShareCount());
                                    bundle.putString("hash_id", searchResultList.get(position).getHashId());
                                    bundle.putInt("source_id", searchResultList.get(position).getSourceId());
                                    bundle.putString("share_url", searchResultList.get(position).getShareUrl());
                                    bundle.putString("share_string", searchResultList.get(position).getShareString());
                                    bundle.putString("source_URL", searchResultList.get(position).getSourceURL());
                                    bundle.putString("internal_url", searchResultList.get(position).getInternalUrl());
                                    bundle.putString("description", searchResultList.get(position).getDescription());
                                    bundle.putString("name", searchResultList.get(position).getName());
                                    bundle.putString("external_url", searchResultList.get(position).getExternalUrl());
                                    bundle.putString("mtcode", searchResultList.get(position).getMtcode());
                                    bundle.putString("content_type", searchResultList.get(position).getContentType());
                                    bundle.putString("date_created", String.valueOf(searchResultList.get(position).getDateCreated()));
                                    bundle.putSerializable("topics", (Serializable) topicsList);
                                    bundle.putSerializable("geopolitical", (Serializable) geoPoliticalList);
                                    bundle.putSerializable("entity", (Serializable) entityList);
                                    bundle.putSerializable("customTag", (Serializable) customMetaTagsList);

                                    Image_Detail_Fragment fragment = new Image_Detail_Fragment();
                                    fragment.setArguments(bundle);
                                    ((HomeActivity) context).loadFragment(fragment);
                                    mDialog.dismiss();
                                }
                            }
                        });

                        // ==================================================== LIKE CLICK LISTENER========================================================

                        likeLayout.setOnClickListener(new View.OnClickListener() {
                            // Decides from the static flags left by the last loadFlag response:
                            // with neither flag set it adds a like; when liked it removes the
                            // like; when unliked it adds a like and removes the unlike. With both
                            // flags set nothing happens.
                            @Override
                            public void onClick(View view) {
                                if (!DataConstants.IS_LIKED && !DataConstants.IS_UNLIKED) {
                                    if (HomeActivity.isNetworkAvailable(context)) {
                                        loadLikeAudit();
                                    } else {
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                    }
                                } else if (DataConstants.IS_LIKED && !DataConstants.IS_UNLIKED) {
                                    if (HomeActivity.isNetworkAvailable(context)) {
                                        loadLikeId();
                                    } else {
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                    }
                                } else if (!DataConstants.IS_LIKED && DataConstants.IS_UNLIKED) {
                                    if (HomeActivity.isNetworkAvailable(context)) {
                                        // The like chain and the unlike removal run at the same
                                        // time and each ends in its own loadFlag call, so the
                                        // icons settle after whichever reply comes later.
                                        loadLikeAudit();
                                        loadUnlikeId();
                                    } else {
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });

                        //==================================================== UNLIKE CLICK LISTENER========================================================
                        unlikeLayout.setOnClickListener(new View.OnClickListener() {
                            // Mirror of the like listener: neither flag adds an unlike, liked adds
                            // an unlike and removes the like, unliked removes the unlike, and both
                            // set does nothing.
                            @Override
                            public void onClick(View view) {
                                if (!DataConstants.IS_LIKED && !DataConstants.IS_UNLIKED) {
                                    if (HomeActivity.isNetworkAvailable(context)) {
                                        loadUnlikeAudit();
                                    } else {
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                    }
                                } else if (DataConstants.IS_LIKED && !DataConstants.IS_UNLIKED) {
                                    if (HomeActivity.isNetworkAvailable(context)) {
                                        loadUnlikeAudit();
                                        loadLikeId();
                                    } else {
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                    }
                                } else if (!DataConstants.IS_LIKED && DataConstants.IS_UNLIKED) {
                                    if (HomeActivity.isNetworkAvailable(context)) {
                                        loadUnlikeId();
                                    } else {
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });

                        //==================================================== BOOKMARK CLICK LISTENER========================================================
                        bookmarkLayout.setOnClickListener(new View.OnClickListener() {
                            // A bookmark not yet set is added through the audit and save chain. A
                            // set one is removed by fetching its id and deleting it, while the
                            // unbookmark audit is sent alongside without waiting.
                            @Override
                            public void onClick(View view) {
                                if (!DataConstants.IS_BOOKMARKED) {
                                    if (HomeActivity.isNetworkAvailable(context)) {
                                        loadBookmarkAudit();
                                    } else {
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                    }
                                } else if (DataConstants.IS_BOOKMARKED) {
                                    if (HomeActivity.isNetworkAvailable(context)) {
                                        loadBookmarkId();
                                        loadUnBookmarkAudit();
                                    } else {
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });

                        //==================================================== SIMILAR INFOGRAPHICS CLICK LISTENER========================================================
                        similarInfographLayout.setOnClickListener(new View.OnClickListener() {
                            // Opens SimilarInfographicsFragment for this row. Unlike the details
                            // path its bundle carries no code lists, and its like and unlike
                            // counts come from the item's stored values rather than the sheet
                            // fields.
                            @Override
                            public void onClick(View view) {

                                Log.e("page", "gettingposition:-" + position + "page_number:-" + getPageNumber(position));

                                searchResultList.get(position).getTopics();
                                //Passing the values to the new Screen
                                Bundle bundle = new Bundle();
                                    bundle.putInt("i_id", searchResultList.get(position).getIId());
                                    bundle.putDouble("rating", searchResultList.get(position).getRating());
                                    if (searchResultList.get(position).getCId() != null) {
                                        bundle.putInt("c_id", searchResultList.get(position).getCId());
                                    }
                                    bundle.putInt("minutes_to_read", searchResultList.get(position).getMinutesToRead());
                                    bundle.putInt("RotaOrder", searchResultList.get(position).getRotaOrder());
                                    bundle.putInt("position", position);
                                    bundle.putInt("page_number", getPageNumber(position));//Pass PageNumber
                                    bundle.putString("origin", origin);
                                    bundle.putString("uploaded_by", searchResultList.get(position).getUploadedBy());
                                    bundle.putString("user_device_id", searchResultList.get(position).getUserDeviceId());
                                    bundle.putInt("viewCount", searchResultList.get(position).getViewCount());
                                    bundle.putInt("likecount", searchResultList.get(position).getLikecount());
                                    bundle.putInt("unlikeCount", searchResultList.get(position).getUnlikeCount());
                                    bundle.putInt("shareCount", searchResultList.get(position).getShareCount());
                                    bundle.putInt("source_id", searchResultList.get(position).getSourceId());
                                    bundle.putString("hash_id", searchResultList.get(position).getHashId());
                                    bundle.putString("share_url", searchResultList.get(position).getShareUrl());
                                    bundle.putString("share_string", searchResultList.get(position).getShareString());
                                    bundle.putString("source_URL", searchResultList.get(position).getSourceURL());
                                    bundle.putString("internal_url", searchResultList.get(position).getInternalUrl());
                                    bundle.putString("description", searchResultList.get(position).getDescription());
                                    bundle.putString("name", searchResultList.get(position).getName());
                                    bundle.putString("external_url", searchResultList.get(position).getExternalUrl());
                                    bundle.putString("mtcode", searchResultList.get(position).getMtcode());
                                    bundle.putString("content_type", searchResultList.get(position).getContentType());
                                    bundle.putString("date_created", String.valueOf(searchResultList.get(position).getDateCreated()));

                                    SimilarInfographicsFragment fragment = new SimilarInfographicsFragment();
                                    fragment.setArguments(bundle);
                                    ((HomeActivity) context).loadFragment(fragment);

                                    mDialog.dismiss();


                            }
                        });

                        //==================================================== FOLLOW CLICK LISTENER========================================================
                        saveLayout.setOnClickListener(new View.OnClickListener() {
                            // Follows the item's source through saveFollow, using the source_id
                            // copied on this overflow click.
                            @Override
                            public void onClick(View view) {
                                if (HomeActivity.isNetworkAvailable(context)) {
                                    saveFollow();
                                } else {
                                    Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });


                        // Content is set before show so the sheet appears with its views and
                        // listeners already in place.
                        mDialog.setContentView(modalbottomsheet);

                        mDialog.show();

                    }
                });
                //==================================================== IMAGE CLICK LISTENER========================================================

                imageVH.wrapContentDraweeView.setOnClickListener(new View.OnClickListener() {
                    // Tapping the card image opens the same screens as the sheet's Details entry,
                    // routed by the same c_id rules, but with origin fixed to "Search_Page",
                    // counts read from the item itself, and no dialog to dismiss.
                    @Override
                    public void onClick(View view) {

                        Log.e("page","gettingposition:-"+position+"page_number:-"+getPageNumber(position));

                        // Cleared first so an item whose lists are null or empty never passes the
                        // codes built for an earlier item.
                        topicsList = geoPoliticalList = entityList = customMetaTagsList = null;
                        if (searchResultList.get(position).getTopics() != null) {
                            List<Topic> topics = searchResultList.get(position).getTopics();
                            try {
                                if (!topics.isEmpty()) {
                                    topicsList = new ArrayList<>();
                                    int max = topics.size();
                                    if (max > 0) {
                                        for (int i = 0; i < topics.size(); i++) {
                                            topicsList.add(topics.get(i).getTopicCode());

                                        }
                                        Log.e("Topics", "topics value" + String.valueOf(topicsList));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                        if (searchResultList.get(position).getGeoPolitical() != null) {
                            List<GeoPolitical> geopolitical = searchResultList.get(position).getGeoPolitical();
                            try {
                                if (!geopolitical.isEmpty()) {
                                    geoPoliticalList = new ArrayList<>();
                                    geoPoliticalList.clear();

                                    for (int i = 0; i < geopolitical.size(); i++) {

                                        // As in the sheet's Details path, geopolitical codes equal
                                        // to "Default  / All GPIDs" are left out of the list.
                                        if (geopolitical.get(i).getGpCode().equals("Default  / All GPIDs")) {

                                            geoPoliticalList.remove(geopolitical.get(i).getGpCode());


                                        } else {
                                            geoPoliticalList.add(geopolitical.get(i).getGpCode());
                                        }
                                    }
                                    Log.e(TAG, "Geopolitical value:-" + String.valueOf(geoPoliticalList));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (searchResultList.get(position).getEntity() != null) {
                            List<Entity> entity = searchResultList.get(position).getEntity();
                            try {
                                if (!entity.isEmpty()) {
                                    entityList = new ArrayList<>();
                                    entityList.clear();
                                    for (int i = 0; i < entity.size(); i++) {
                                        entityList.add(entity.get(i).getEntityCode());
                                    }
                                    Log.e(TAG, "Entity value:-" + String.valueOf(entityList));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (searchResultList.get(position).getCustomMetaTags() != null) {
                            List<CustomMetaTag> customMetaTags = searchResultList.get(position).getCustomMetaTags();
                            try {
                                if (!customMetaTags.isEmpty()) {
                                    customMetaTagsList = new ArrayList<>();
                                    customMetaTagsList.clear();
                                    for (int i = 0; i < customMetaTags.size(); i++) {
                                        customMetaTagsList.add(customMetaTags.get(i).getMetatag());
                                    }
                                    Log.e(TAG, " Custome Meta Tagvalue:-" + String.valueOf(customMetaTagsList));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (Integer.valueOf(3).equals(searchResultList.get(position).getCId())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("i_id", searchResultList.get(position).getIId());
                            bundle.putDouble("rating", searchResultList.get(position).getRating());
                            bundle.putInt("c_id", searchResultList.get(position).getCId());
                            bundle.putInt("minutes_to_read", searchResultList.get(position).getMinutesToRead());
                            bundle.putInt("RotaOrder", searchResultList.get(position).getRotaOrder());
                            bundle.putInt("position", position);
                            bundle.putInt("page_number", getPageNumber(position));//Pass PageNumber
                            bundle.putString("origin", "Search_Page");
                            bundle.putString("uploaded_by", searchResultList.get(position).getUploadedBy());
                            bundle.putString("user_device_id", searchResultList.get(position).getUserDeviceId());
                            bundle.putInt("viewCount", searchResultList.get(position).getViewCount());
                            bundle.putInt("likecount", searchResultList.get(position).getLikecount());
                            bundle.putInt("unlikeCount", searchResultList.get(position).getUnlikeCount());
                            bundle.putInt("shareCount", searchResultList.get(position).getShareCount());
                            bundle.putInt("source_id", searchResultList.get(position).getSourceId());
                            bundle.putString("hash_id", searchResultList.get(position).getHashId());
                            bundle.putString("share_url", searchResultList.get(position).getShareUrl());
                            bundle.putString("share_string", searchResultList.get(position).getShareString());
                            bundle.putString("source_URL", searchResultList.get(position).getSourceURL());
                            bundle.putString("internal_url", searchResultList.get(position).getInternalUrl());
                            bundle.putString("description", searchResultList.get(position).getDescription());
                            bundle.putString("name", searchResultList.get(position).getName());
                            bundle.putString("external_url", searchResultList.get(position).getExternalUrl());
                            bundle.putString("mtcode", searchResultList.get(position).getMtcode());
                            bundle.putString("content_type", searchResultList.get(position).getContentType());
                            bundle.putString("date_created", String.valueOf(searchResultList.get(position).getDateCreated()));
                            bundle.putSerializable("topics", (Serializable) topicsList);
                            bundle.putSerializable("geopolitical",(Serializable)geoPoliticalList);
                            bundle.putSerializable("entity", (Serializable) entityList);
                            bundle.putSerializable("customTag", (Serializable) customMetaTagsList);

                            SliderImageFragment fragment = new SliderImageFragment();
                            fragment.setArguments(bundle);
                            ((HomeActivity) context).loadFragment(fragment);

                        } else if (Integer.valueOf(2).equals(searchResultList.get(position).getCId())) {//WEB
                            // c_id 2 sends only the short web bundle; an exception while filling
                            // it is printed and no fragment is loaded.
                            Bundle bundle = new Bundle();
                            try {
                                bundle.putInt("i_id", searchResultList.get(position).getIId());
                                bundle.putString("external_url", searchResultList.get(position).getExternalUrl());
                                bundle.putString("source_url", searchResultList.get(position).getSourceURL());
                                bundle.putInt("RotaOrder", searchResultList.get(position).getRotaOrder());
                                bundle.putInt("position", position);
                                bundle.putInt("page_number", getPageNumber(position));//Pass PageNumber
                                bundle.putString("origin", "Search_Page");
                                WebFragment fragment = new WebFragment();
                                fragment.setArguments(bundle);
                                ((HomeActivity) context).loadFragment(fragment);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("i_id", searchResultList.get(position).getIId());
                            bundle.putDouble("rating", searchResultList.get(position).getRating());
                            if (searchResultList.get(position).getCId() != null) {
                                bundle.putInt("c_id", searchResultList.get(position).getCId());
                            }
                            bundle.putInt("minutes_to_read", searchResultList.get(position).getMinutesToRead());
                            bundle.putInt("RotaOrder", searchResultList.get(position).getRotaOrder());
                            bundle.putInt("position", position);
                            bundle.putInt("page_number", getPageNumber(position));//Pass PageNumber
                            bundle.putString("origin", "Search_Page");
                            bundle.putString("uploaded_by", searchResultList.get(position).getUploadedBy());
                            bundle.putString("user_device_id", searchResultList.get(position).getUserDeviceId());
                            bundle.putInt("viewCount", searchResultList.get(position).getViewCount());
                            bundle.putInt("likecount", searchResultList.get(position).getLikecount());
                            bundle.putInt("unlikeCount", searchResultList.get(position).getUnlikeCount());
                            bundle.putInt("shareCount", searchResultList.get(position).getShareCount());
                            bundle.putInt("source_id", searchResultList.get(position).getSourceId());
                            bundle.putString("hash_id", searchResultList.get(position).getHashId());
                            bundle.putString("share_url", searchResultList.get(position).getShareUrl());
                            bundle.putString("share_string", searchResultList.get(position).getShareString());
                            bundle.putString("source_URL", searchResultList.get(position).getSourceURL());
                            bundle.putString("internal_url", searchResultList.get(position).getInternalUrl());
                            bundle.putString("description", searchResultList.get(position).getDescription());
                            bundle.putString("name", searchResultList.get(position).getName());
                            bundle.putString("external_url", searchResultList.get(position).getExternalUrl());
                            bundle.putString("mtcode", searchResultList.get(position).getMtcode());
                            bundle.putString("content_type", searchResultList.get(position).getContentType());
                            bundle.putString("date_created", String.valueOf(searchResultList.get(position).getDateCreated()));
                            bundle.putSerializable("topics", (Serializable) topicsList);
                            bundle.putSerializable("geopolitical",(Serializable)geoPoliticalList);
                            bundle.putSerializable("entity", (Serializable) entityList);
                            bundle.putSerializable("customTag", (Serializable) customMetaTagsList);

                            Image_Detail_Fragment fragment = new Image_Detail_Fragment();
                            fragment.setArguments(bundle);
                            ((HomeActivity) context).loadFragment(fragment);
                        }
                    }

                });
                // The image is set only when the item has an internal URL; the view loads it from
                // that URI string.
                if (searchResultList.get(position).getInternalUrl() != null) {
                    try {
                        imageVH.wrapContentDraweeView.setImageURI(searchResultList.get(position).getInternalUrl());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case NATIVE_AD_MOB:
                // Each bind of an AdMob row builds a new AdLoader and requests a fresh ad, so a
                // row scrolled back into view loads another ad.
                final UnifiedNativeAdViewHolder adViewHolder = (UnifiedNativeAdViewHolder) holder;
                AdLoader.Builder builder = new AdLoader.Builder(context, "YOUR_ADMOB_AD_UNIT_ID").forUnifiedNativeAd(
                        new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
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

                                // Each asset view is registered with the UnifiedNativeAdView
                                // before setNativeAd, so the SDK knows which view shows which
                                // asset and can track clicks on them.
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

                                // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
                                // check before trying to display them.

                                com.google.android.gms.ads.formats.NativeAd.Image icon = unifiedNativeAd.getIcon();

                                // Absent optional assets are made INVISIBLE rather than GONE, so
                                // the layout keeps its size whether or not the ad supplies them.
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

                                // setNativeAd is called once every asset is filled; then the card
                                // is emptied and holds only the ad view.
                                adViewHolder.adView.setNativeAd(unifiedNativeAd);

                                adViewHolder.cardView.removeAllViews();
                                adViewHolder.cardView.addView(adViewHolder.adView);
                            }
                        });

                // Video ads start muted.
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();

                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();


                builder.withNativeAdOptions(adOptions);
                // Hidden until onAdLoaded shows it. onAdFailedToLoad does nothing, so a failed
                // request leaves the ad view invisible.
                adViewHolder.adView.setVisibility(View.INVISIBLE);
                AdLoader adLoader = builder.withAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                    }

                    @Override
                    public void onAdLoaded() {

                        Log.e("Ads", "loaded native ad");
                        adViewHolder.adView.setVisibility(View.VISIBLE);
                        adViewHolder.cardView.setVisibility(View.VISIBLE);
                    }
                }).build();

                adLoader.loadAd(new AdRequest.Builder().build());


                break;

            case NATIVE_FB_AD:
                // The options container is emptied on each bind because a recycled holder would
                // otherwise keep the AdOptionsView added for its earlier ad. A new NativeAd is
                // created and loaded for every bind.
                final AdHolder adHolder =(AdHolder) holder;
                adHolder.adChoicesContainer.removeAllViews();
                final NativeAd nativeAd = new NativeAd(context, "YOUR_FACEBOOK_PLACEMENT_ID");
                nativeAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }

                    // A Facebook load error is only logged; the layout keeps the visibility it
                    // already had.
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(TAG,"facebook native error : "+ adError.getErrorMessage());

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.e(TAG,"Getting Fb Ad"+ ad);
                        // Ignores a callback for any ad other than the one created in this bind.
                        if (ad != nativeAd) {
                            return;
                        }
                        // The choices container and the ad layout are made visible only once this
                        // bind's ad has arrived.
                        adHolder.adChoicesContainer.setVisibility(View.VISIBLE);
                        adHolder.nativeAdLayout.setVisibility(View.VISIBLE);
                        // Set the Text.
                        adHolder.tvAdTitle.setText(nativeAd.getAdvertiserName());
                        adHolder.tvAdSocialContext.setText(nativeAd.getAdSocialContext());
                        adHolder.tvAdBody.setText(nativeAd.getAdBodyText());
                        adHolder.btnAdCallToAction.setText(nativeAd.getAdCallToAction());
                        adHolder.tvAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                        // Create a list of clickable views
                        List<View> clickableViews = new ArrayList<>();
                        // Only the call-to-action button and the media view are passed as
                        // clickable views.
                        clickableViews.add(adHolder.btnAdCallToAction);
                        clickableViews.add(adHolder.mvAdMedia);
                        // Hide the Call to Action button if the ad has no call to action.
                        adHolder.btnAdCallToAction.setVisibility(
                                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        // Create the AdOptionsView
                        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adHolder.nativeAdLayout);
                        // The options view goes in at index 0 of the container, which was emptied
                        // at the start of this bind.
                        adHolder.adChoicesContainer.addView(adOptionsView, 0);
                        // Registers the choices container as the ad's view together with its media
                        // and icon views and the clickable list built above.
                        nativeAd.registerViewForInteraction(adHolder.adChoicesContainer, adHolder.mvAdMedia, adHolder.ivAdIcon, clickableViews);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                // The request starts after the listener is set, so the load and error callbacks
                // have a listener to reach.
                nativeAd.loadAd();

        }
    }

    /**
     * A null list counts as zero rows.
     */
    @Override
    public int getItemCount() {
        return (searchResultList == null) ? 0 : searchResultList.size();
    }

    /**
     * The AdMob flag is checked first, then the Facebook flag; only an item with neither can be
     * the footer, and only when it is the last row while isLoadingAdded is true. Example: with 41
     * items including a footer, position 40 is LOADING and positions 0 to 39 are ITEM unless
     * flagged as ads.
     */
    @Override
    public int getItemViewType(int position) {
        if (searchResultList.get(position).getAdmob()) {
            return NATIVE_AD_MOB;
        } else if (searchResultList.get(position).getFb_ad()){
            return NATIVE_FB_AD;
        }

        else {
            return (position == searchResultList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
        }
    }

    //Method to get pagenumber
    public int getPageNumber(int position) {
        // Positions are grouped in blocks of 20 using integer division: positions 0 to 19 give
        // page 1, 20 gives page 2, and 45 gives page 3. Ad and footer rows count as positions too.
        return position / 20 + 1;
    }
    /**
     * Appends at the end and reports that single insertion.
     */
    public void add(SearchResult image) {
        searchResultList.add(image);
        notifyItemInserted(searchResultList.size() - 1);
    }

    /**
     * Adds items one at a time, so each gets its own insertion notice; an empty list changes
     * nothing.
     */
    public void addAll(List<SearchResult> moveResults) {
        for (SearchResult result : moveResults) {
            add(result);
        }
    }

    /**
     * Finds the first equal item with indexOf and removes it; an item not in the list is ignored.
     */
    public void remove(SearchResult image) {
        int position = searchResultList.indexOf(image);
        if (position > -1) {
            searchResultList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes by index and then asks for every row from that index on to be rebound, since their
     * listeners captured positions and page numbers that have now shifted. An index outside the
     * list throws IndexOutOfBoundsException from List.remove.
     */
    public void removeItem(int position) {
        searchResultList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, searchResultList.size());
    }

    /**
     * Resets the footer flag, then removes the first row until none remain, sending one removal
     * notice per row.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    /**
     * True when there are no rows, including when the list is null.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * The flag is set before the placeholder is added, so when the new last row is bound
     * getItemViewType already reports it as LOADING.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new SearchResult());
    }

    /**
     * Removes whatever row is last, so it should only be called after addLoadingFooter and before
     * other items are appended. On an empty list getItem(-1) throws IndexOutOfBoundsException.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = searchResultList.size() - 1;
        SearchResult item = getItem(position);

        if (item != null) {
            searchResultList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public SearchResult getItem(int position) {
        return searchResultList.get(position);
    }

    /**
     * Sends the follow request for the current source; a reply of any status is ignored and only a
     * transport failure shows the server busy toast.
     */
    private void saveFollow() {
        Call<FollowItem> followItemCall = callSaveFollowApi();
        followItemCall.enqueue(new Callback<FollowItem>() {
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

    /**
     * source_id is sent as its decimal string, "0" when the item had no source id.
     */
    private Call<FollowItem> callSaveFollowApi() {
        return infographService.saveFollow(String.valueOf(source_id), users, token);
    }

    /**
     * First step of adding a like: the audit reply's uau id is saved under LIKE_USER_AU_ID and
     * saveLike then reads that preference. A null body throws NullPointerException, which is
     * caught and shown as the server busy toast, and the chain stops there.
     */
    private void loadLikeAudit() {
        Log.d(TAG, "loadLikeAudit: ");
        Call<AuditItem> auditItemCall = callLikeAuditApi();
        auditItemCall.enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem auditItem = response.body();
                    Utils.setValueInSharedPreference(context, DataConstants.LIKE_USER_AU_ID, String.valueOf(auditItem.getUauId()));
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
     * Sends the identity values, audit type and id, the sheet's item id, and the page, position,
     * origin and rota order copied by the last overflow click.
     */
    private Call<AuditItem> callLikeAuditApi() {
        return auditService.saveLikeAudit(token, like_audit_type , u_id, like_au_id, e_id,users, String.valueOf(info_graph), page_number,position1, origin,rota_order);
    }

    /**
     * Second step of the like chain. loadFlag runs after any reply, not only a successful one, so
     * the icons follow the server's state either way.
     */
    private void saveLike() {
        Log.d(TAG, "saveLike: ");
        Call<LikeItem> likeItemCall = callSaveLikeApi();
        likeItemCall.enqueue(new Callback<LikeItem>() {
            @Override
            public void onResponse(Call<LikeItem> call, Response<LikeItem> response) {
                try {
                    // On a success status, raises the count passed in the details bundle; then
                    // refreshes the flags and icons.
                    if (response.isSuccessful()) {
                        likecount ++;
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
     * Reads the uau id that loadLikeAudit stored just before, so this call has to follow that
     * audit reply.
     */
    private Call<LikeItem> callSaveLikeApi() {
        return infographService.saveLike(Utils.getValueFromSharedPreference(context, DataConstants.LIKE_USER_AU_ID), u_id, String.valueOf(info_graph), token);
    }

    /**
     * Unlike chain, same shape as the like chain: the audit's uau id is saved under
     * UNLIKE_USER_AU_ID and saveUnlike reads it back. A null body or a transport failure shows the
     * server busy toast.
     */
    private void loadUnlikeAudit() {
        Log.d(TAG, "loadUnLikeAudit: ");
        Call<AuditItem> auditItemCall = callUnlikeAuditApi();
        auditItemCall.enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem auditItem = response.body();
                    Utils.setValueInSharedPreference(context, DataConstants.UNLIKE_USER_AU_ID, String.valueOf(auditItem.getUauId()));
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

    /**
     * Same arguments as the like audit but with the unlike type and id.
     */
    private Call<AuditItem> callUnlikeAuditApi() {
        return auditService.saveUnlikeAudit(token, unlike_audit_type , u_id, unlike_au_id,e_id,users, String.valueOf(info_graph), page_number,position1, origin, rota_order);
    }

    /**
     * Ends the unlike chain; like saveLike it calls loadFlag after any reply.
     */
    private void saveUnlike() {
        Log.d(TAG, "saveUnlike: ");
        Call<UnlikeItem> unlikeItemCall = callSaveUnlikeApi();
        unlikeItemCall.enqueue(new Callback<UnlikeItem>() {
            @Override
            public void onResponse(Call<UnlikeItem> call, Response<UnlikeItem> response) {
                try {
                    // On a success status, raises the count passed in the details bundle; then
                    // refreshes the flags and icons.
                    if (response.isSuccessful()) {
                        unlikecount ++;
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

    /**
     * Sends the uau id saved by loadUnlikeAudit.
     */
    private Call<UnlikeItem> callSaveUnlikeApi() {
        return infographService.saveUnlike(Utils.getValueFromSharedPreference(context, DataConstants.UNLIKE_USER_AU_ID), u_id, String.valueOf(info_graph), token);
    }

    /**
     * Bookmark chain from the sheet: the audit's uau id is stored under BOOKMARK_USER_AU_ID,
     * saveBookmark then uses it for the sheet's item, and the flags are reloaded.
     */
    private void loadBookmarkAudit() {
        Log.d(TAG, "loadBookmarkAudit: ");
        Call<AuditItem> auditItemCall = callBookmarkAuditApi();
        auditItemCall.enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem auditItem = response.body();
                    Utils.setValueInSharedPreference(context, DataConstants.BOOKMARK_USER_AU_ID, String.valueOf(auditItem.getUauId()));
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

    /**
     * Sheet version of the bookmark audit, keyed to info_graph; callHomeBookmarkAuditApi sends the
     * same fields with info_graph_home.
     */
    private Call<AuditItem> callBookmarkAuditApi() {
        return auditService.saveBookmarkAudit(token, bookmark_audit_type, u_id, bookmark_au_id, e_id, users,String.valueOf(info_graph), page_number,position1, origin,rota_order);
    }

    /**
     * Any reply, including an error status, leads to loadFlag, which repaints the sheet's bookmark
     * icon from the server's flags.
     */
    private void saveBookmark() {
        Log.d(TAG, "saveBookmark: ");
        Call<BookmarkItem> bookmarkItemCall = callSaveBookmarkApi();
        bookmarkItemCall.enqueue(new Callback<BookmarkItem>() {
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

    /**
     * Uses the same BOOKMARK_USER_AU_ID preference as the card's bookmark chain, so the value is
     * whichever audit reply was stored last.
     */
    private Call<BookmarkItem> callSaveBookmarkApi() {
        return infographService.saveBookmark(Utils.getValueFromSharedPreference(context, DataConstants.BOOKMARK_USER_AU_ID), u_id, String.valueOf(info_graph), token);
    }

    /********************************************************* GET FLAG VALUE OF LIKE/UNLIKE/BOOKMARK ******************************************************/
    private void loadFlag() {
        // Reads the like, unlike and bookmark flags for the sheet's item. A positive count copies
        // each result's flags into DataConstants and repaints the three sheet icons, so with
        // several results the last one wins; a count of 0 clears all three flags and shows the
        // plain icons; a negative count changes nothing. A null body is caught and only printed,
        // with no toast.
        Log.d(TAG, "loadFlag: ");
        Call<FlagItem> flagItemCall = callFlagApi();
        flagItemCall.enqueue(new Callback<FlagItem>() {
            @Override
            public void onResponse(Call<FlagItem> call, Response<FlagItem> response) {
                try {
                    FlagItem flagItem = response.body();
                    int isFlag = flagItem.getCount();
                    try {
                        if (isFlag > 0) {
                            List<FlagResult> results = fetchResults(response);
                            for (FlagResult result : results) {
                                DataConstants.IS_LIKED = result.getLikeFlag();
                                DataConstants.IS_UNLIKED = result.getUnlikeFlag();
                                DataConstants.IS_BOOKMARKED = result.getBookmarkFlag();

                                if (DataConstants.IS_LIKED == true){
                                    iv_like.setImageResource(R.drawable.ic_liked_icn);
                                }else{
                                    iv_like.setImageResource(R.drawable.ic_like_bottom_sheet_white);
                                }
                                if (DataConstants.IS_UNLIKED == true){
                                    iv_unlike.setImageResource(R.drawable.ic_unliked_icn);
                                }else{
                                    iv_unlike.setImageResource(R.drawable.ic_unlike_bottom_sheet_white);
                                }
                                if (DataConstants.IS_BOOKMARKED == true){
                                    iv_bookmark.setImageResource(R.drawable.ic_bookmark_bottomsheet_color);
                                }else{
                                    iv_bookmark.setImageResource(R.drawable.ic_bookmark_bottomsheet_white);
                                }

                            }
                        } else if (isFlag == 0) {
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
                // On a transport failure the call is cancelled and the flags keep their previous
                // values.
                t.printStackTrace();
                call.cancel();
            }
        });
    }

    /**
     * Returns the results list from the reply body; the caller has already read the count from the
     * same body.
     */
    private List<FlagResult> fetchResults(Response<FlagItem> response) {
        FlagItem flagItem = response.body();
        return flagItem.getResults();
    }

    /**
     * Flag request for the sheet's item, info_graph, not the card icon's info_graph_home.
     */
    private Call<FlagItem> callFlagApi() {
        return infographService.getFlagValue(token, u_id, String.valueOf(info_graph));
    }

    /********************************************************* GET Likeid/Unlikeid/Bookmarkid ******************************************************/
    private void loadBookmarkId() {
        // First step of removing a bookmark from the sheet: the first result's bm_id is stored
        // under BOOKMARK_ID and saveUnBookmark deletes it. An empty results list throws
        // IndexOutOfBoundsException, which is caught and shown as the server busy toast.
        Log.d(TAG, "GettingBookmarkId: ");
        Call<BookmarkItem> bookmarkIdItemCall = callGetBookmarkIdApi();
        bookmarkIdItemCall.enqueue(new Callback<BookmarkItem>() {
            @Override
            public void onResponse(Call<BookmarkItem> call, Response<BookmarkItem> response) {
                try {
                    BookmarkItem bookmarkIdItem = response.body();
                    List<BookmarkResult> results = bookmarkIdItem.getResults();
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

    /********************************************************* Unbookmark ******************************************************/
    private void loadUnBookmarkAudit() {
        // Records the unbookmark audit for the sheet's item; the reply is ignored, and it runs
        // alongside the id lookup and delete rather than after them.
        Log.d(TAG, "loadUnBookmarkAudit: ");

        Call<AuditItem> auditItemCall = callUnBookmarkAuditApi();
        auditItemCall.enqueue(new Callback<AuditItem>() {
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
     * Goes through the same saveBookmarkAudit endpoint as the bookmark audit, told apart only by
     * the unbookmark type and id.
     */
    private Call<AuditItem> callUnBookmarkAuditApi() {
        return auditService.saveBookmarkAudit(token, unbookmark_audit_type, u_id, unbookmark_au_id, e_id, users, String.valueOf(info_graph), page_number,position1,  origin,rota_order);
    }

    private void saveUnBookmark() {
        // Deletes the bookmark id stored by loadBookmarkId. Only HTTP 204 No Content counts as
        // success and triggers loadFlag; any other status passes silently.
        Log.d(TAG, "saveUnBookmark: ");
        Call<ResponseBody> unBookmarkItemCall = infographService.deleteBookmark(Utils.getIntValueFromSharedPreference(context, String.valueOf(DataConstants.BOOKMARK_ID)));
        unBookmarkItemCall.enqueue(new Callback<ResponseBody>() {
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

    /********************************************************* LIKE ******************************************************/
    private void loadLikeId() {
        // Removing a like: a positive count stores the first result's like id under LIKE_ID and
        // calls deleteLike; a count of 0 only logs the status, so no delete is sent.
        Log.d(TAG, "GettingLikeId: ");
        Call<LikeItem> likeIdItemCall = callGetLikeIdApi();
        likeIdItemCall.enqueue(new Callback<LikeItem>() {
            @Override
            public void onResponse(Call<LikeItem> call, Response<LikeItem> response) {
                try {
                    int flag = response.body().getCount();
                    if (flag > 0) {
                        List<LikeResult> results = response.body().getResults();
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

    private void deleteLike() {
        // Deletes the stored like id; on 204 the sheet's like count drops by one and the flags are
        // reloaded. Example: 6 likes after a like from the sheet become 5 again.
        Log.d(TAG, "loadDeleteLike ");
        Call<ResponseBody> likeDeleteItemCall = infographService.deleteLike(Utils.getIntValueFromSharedPreference(context, String.valueOf(DataConstants.LIKE_ID)));
        likeDeleteItemCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 204) {
                        likecount --;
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

    /********************************************************* UNLIKE ******************************************************/
    private void loadUnlikeId() {
        // Removing an unlike works like loadLikeId, storing the first unlike id under UNLIKE_ID
        // before deleteUnlike runs.
        Log.d(TAG, "GettingUnlikeId: ");
        Call<UnlikeItem> unlikeIdItemCall = callGetUnlikeIdApi();
        unlikeIdItemCall.enqueue(new Callback<UnlikeItem>() {
            @Override
            public void onResponse(Call<UnlikeItem> call, Response<UnlikeItem> response) {
                try {
                    int flag = response.body().getCount();
                    if (flag > 0) {
                        List<UnlikeResult> results = response.body().getResults();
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

    private void deleteUnlike() {
        // On 204 the sheet's unlike count drops by one and the flags are reloaded; other statuses
        // change nothing.
        Log.d(TAG, "loadDeleteUnLike ");
        Call<ResponseBody> unlikeDeleteItemCall = infographService.deleteUnlike(Utils.getIntValueFromSharedPreference(context, String.valueOf(DataConstants.UNLIKE_ID)));
        unlikeDeleteItemCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 204) {
                        unlikecount --;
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

    /********************************************************* GET Bookmarkflag ******************************************************/
    private void loadBookmarkFlag() {
        // Reads only the bookmark flag, for the card icon's item info_graph_home, and writes
        // DataConstants.IS_BOOKMARKED without repainting any icon, since the card icon was already
        // switched by the click. A count of 0 sets the flag to false.
        Log.d(TAG, "loadBookmarkFlag: ");
        Call<FlagItem> flagItemCall = callBookmarkFlagApi();
        flagItemCall.enqueue(new Callback<FlagItem>() {
            @Override
            public void onResponse(Call<FlagItem> call, Response<FlagItem> response) {
                try {
                    FlagItem flagItem = response.body();
                    int isFlag = flagItem.getCount();
                    try {
                        if (isFlag > 0) {
                            List<FlagResult> results = fetchResults(response);
                            for (FlagResult result : results) {
                                DataConstants.IS_BOOKMARKED = result.getBookmarkFlag();
                            }
                        } else if (isFlag == 0) {
                            System.out.print("******************** Getting Flag value********************");
                            DataConstants.IS_BOOKMARKED = false;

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

    private Call<FlagItem> callBookmarkFlagApi() {
        return infographService.getFlagValue(token, u_id, String.valueOf(info_graph_home));
    }

    private void loadHomeBookmarkAudit() {
        // Card-icon version of the bookmark audit chain: stores the uau id under
        // BOOKMARK_USER_AU_ID, then saveHomeBookmark saves it for info_graph_home.
        Log.d(TAG, "loadHomeBookmarkAudit: ");
        Call<AuditItem> auditItemCall = callHomeBookmarkAuditApi();
        auditItemCall.enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem auditItem = response.body();
                    Utils.setValueInSharedPreference(context, DataConstants.BOOKMARK_USER_AU_ID, String.valueOf(auditItem.getUauId()));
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

    private Call<AuditItem> callHomeBookmarkAuditApi() {
        // Same fields as callBookmarkAuditApi, but for info_graph_home, with page, position and
        // origin set by the card icon click.
        return auditService.saveBookmarkAudit(token, bookmark_audit_type, u_id, bookmark_au_id, e_id, users,String.valueOf(info_graph_home), page_number, position1,origin,rota_order);
    }

    private void saveHomeBookmark() {
        // Any reply, including an error status, reloads the bookmark flag; a transport failure
        // shows the server busy toast.
        Log.d(TAG, "saveHomeBookmark: ");
        Call<BookmarkItem> bookmarkItemCall = callSaveHomeBookmarkApi();
        bookmarkItemCall.enqueue(new Callback<BookmarkItem>() {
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
    private void loadHomeUnBookmarkAudit() {
        // Card-icon unbookmark audit. Unlike the sheet's version it runs only after the delete has
        // returned 204, and its reply is ignored.
        Log.d(TAG, "loadHomeUnBookmarkAudit: ");
        Call<AuditItem> auditItemCall = callHomeUnBookmarkAuditApi();
        auditItemCall.enqueue(new Callback<AuditItem>() {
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

    private Call<AuditItem> callHomeUnBookmarkAuditApi() {
        return auditService.saveBookmarkAudit(token, unbookmark_audit_type, u_id, unbookmark_au_id, e_id, users, String.valueOf(info_graph_home),  page_number,position1,origin,rota_order);
    }

    private void loadHomeBookmarkId() {
        // Looks up the bookmark id for info_graph_home; a positive count stores the first bm_id
        // under BOOKMARK_ID and deletes it, while a count of 0 only logs the status.
        Log.d(TAG, "GettingBookmarkId: ");
        Call<BookmarkItem> bookmarkIdItemCall = callHomeBookmarkIdApi();
        bookmarkIdItemCall.enqueue(new Callback<BookmarkItem>() {
            @Override
            public void onResponse(Call<BookmarkItem> call, Response<BookmarkItem> response) {
                try {
                    int flag = response.body().getCount();
                    if (flag > 0) {
                        List<BookmarkResult> results = response.body().getResults();
                        Utils.setIntValueInSharedPreference(context, DataConstants.BOOKMARK_ID, results.get(0).getBmId());
                        Log.d(TAG, "BookmarkId:-" + Utils.getIntValueFromSharedPreference(context, DataConstants.BOOKMARK_ID));
                        saveHomeUnBookmark();
                    } else if (flag == 0) {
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

    private void saveHomeUnBookmark() {
        // Deletes the stored bookmark id; on 204 the unbookmark audit and the flag reload start
        // together and run independently.
        Log.d(TAG, "saveUnBookmark: ");
        Call<ResponseBody> unBookmarkItemCall = infographService.deleteBookmark(Utils.getIntValueFromSharedPreference(context, String.valueOf(DataConstants.BOOKMARK_ID)));
        unBookmarkItemCall.enqueue(new Callback<ResponseBody>() {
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
    /********************************************************* View Holders ******************************************************/
    protected class ImageVH extends RecyclerView.ViewHolder {
        /**
         * Views of one content card, looked up once when the card is inflated and reused for every
         * item bound to it.
         */
        private TextView title, in, subtitle;
        private WrapContentDraweeView wrapContentDraweeView;
        private ImageView overflow, promoted;
        private CircleImageView civ;
        private FloatingActionButton fab;
        private ImageView image;
        private ImageView save;
        private CardView cardView;

        public ImageVH(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            in = itemView.findViewById(R.id.tv_in);
            subtitle = itemView.findViewById(R.id.count);
            wrapContentDraweeView = itemView.findViewById(R.id.thumbnail_card);
            overflow = itemView.findViewById(R.id.overflow);
            promoted = itemView.findViewById(R.id.promoted);
            // civ is the card's bookmark icon, which the bind code repaints and listens on.
            civ = itemView.findViewById(R.id.save_bookmark);
            cardView = itemView.findViewById(R.id.card_view_image);
        }
    }


    protected class LoadingVH extends RecyclerView.ViewHolder {
        /**
         * The footer shows its layout as inflated; nothing is bound to it.
         */
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {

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
        private CardView cardView;

        public UnifiedNativeAdViewHolder(View itemView) {
            super(itemView);
            this.cardView = itemView.findViewById(R.id.adCardView);
            this.adView = itemView.findViewById(R.id.ad_view);
            this.ad_media = itemView.findViewById(R.id.ad_media);
            this.ad_headline = itemView.findViewById(R.id.ad_headline);
            this.ad_body = itemView.findViewById(R.id.ad_body);
            this.ad_call_to_action = itemView.findViewById(R.id.ad_call_to_action);
            this.ad_icon = itemView.findViewById(R.id.ad_app_icon);
            this.ad_price = itemView.findViewById(R.id.ad_price);
            this.ad_stars = itemView.findViewById(R.id.ad_stars);
            this.ad_store = itemView.findViewById(R.id.ad_store);
            this.ad_advertiser = itemView.findViewById(R.id.ad_advertiser);

        }
    }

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

        AdHolder(View itemView) {
            super(itemView);
            nativeAdLayout = itemView.findViewById(R.id.native_ad);
            mvAdMedia = itemView.findViewById(R.id.native_ad_media);
            tvAdTitle = itemView.findViewById(R.id.native_ad_title);
            tvAdBody = itemView.findViewById(R.id.native_ad_body);
            tvAdSocialContext = itemView.findViewById(R.id.native_ad_social_context);
            tvAdSponsoredLabel = itemView.findViewById(R.id.native_ad_sponsored_label);
            btnAdCallToAction = itemView.findViewById(R.id.native_ad_call_to_action);
            ivAdIcon = itemView.findViewById(R.id.native_ad_icon);
            adChoicesContainer = itemView.findViewById(R.id.ad_choices_container);
        }
    }
}
