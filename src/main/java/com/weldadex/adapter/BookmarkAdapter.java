/*
 * Backs a RecyclerView of bookmarked infographics that mixes content cards, a loading footer and
 * two kinds of native ad rows, chosen from each item's cId and its list position. Binding a
 * content card wires three entry points. The bookmark icon removes the bookmark, the thumbnail
 * opens a slider, web or detail fragment in HomeActivity, and the overflow icon opens a bottom
 * sheet for details, like, unlike, bookmark removal, similar items and follow. The bookmark-icon
 * and overflow taps copy the item's id, page, position, rota order and origin into adapter fields,
 * and the Retrofit chains that follow read those fields rather than the item, so they act on the
 * item of the latest tap. The like, unlike and bookmark chains pair an audit or id lookup with a
 * save or delete call and pass server ids through shared preferences; several end in loadFlag,
 * which refreshes the static flags and the sheet icons.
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

import androidx.annotation.NonNull;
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
import com.weldadex.model.bookmark_model.Bookmarked_Infograph_Result;
import com.weldadex.model.bookmark_model.CustomMetaTag;
import com.weldadex.model.bookmark_model.Entity;
import com.weldadex.model.bookmark_model.GeoPolitical;
import com.weldadex.model.bookmark_model.GetInfograph;
import com.weldadex.model.bookmark_model.Topic;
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

import static com.weldadex.utils.DataConstants.AUDIT_BOOKMARK_INFOGRAPH;
import static com.weldadex.utils.DataConstants.AUDIT_LIKE_INFOGRAPH;
import static com.weldadex.utils.DataConstants.AUDIT_UNBOOKMARK_INFOGRAPH;
import static com.weldadex.utils.DataConstants.AUDIT_UNLIKE_INFOGRAPH;
import static com.weldadex.utils.DataConstants.BOOKMARK_ID;
import static com.weldadex.utils.DataConstants.BOOKMARK_USER_AU_ID;
import static com.weldadex.utils.DataConstants.IS_BOOKMARKED;
import static com.weldadex.utils.DataConstants.IS_LIKED;
import static com.weldadex.utils.DataConstants.IS_UNLIKED;
import static com.weldadex.utils.DataConstants.LIKE_ID;
import static com.weldadex.utils.DataConstants.LIKE_USER_AU_ID;
import static com.weldadex.utils.DataConstants.MAC_ID;
import static com.weldadex.utils.DataConstants.UNLIKE_ID;
import static com.weldadex.utils.DataConstants.UNLIKE_USER_AU_ID;
import static com.weldadex.utils.DataConstants.USER_ANNOM;

/**
 * Rows come in four view types from getItemViewType: ITEM cards, a LOADING footer, AdMob rows and
 * Facebook Audience Network rows. The adapter keeps one backing list and many mutable fields
 * shared by all rows, so only one sheet's request context is live at a time. Opening another sheet
 * or tapping another bookmark icon overwrites the ids and views that pending network callbacks
 * later read.
 */
public class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "BookmarkAdapter";
    /**
     * Set by addLoadingFooter and cleared by removeLoadingFooter and clear. While it is true,
     * getItemViewType renders the last row as LOADING unless that row's cId is 8 or 9.
     */
    private boolean isLoadingAdded = false;
    /**
     * Used to inflate the bottom sheet, to read and write shared preferences, for toasts and for
     * the ad loaders. The click handlers cast it to HomeActivity to load fragments, so those taps
     * need it to be a HomeActivity.
     */
    private Context context;
    //list
    private List<GetInfograph> getInfographList;
    /**
     * Rebuilt from the tapped item each time details are opened, after being reset to null. A list
     * stays null when the item's source list is null or empty, and that null is what the fragment
     * bundle then carries.
     */
    private List<String> topicsList, geoPoliticalList, entityList, customMetaTagsList;

    /**
     * Replaced on every overflow tap. The sheet's own handlers dismiss it through this field after
     * navigating or removing a bookmark.
     */
    private BottomSheetDialog mDialog;
    private CircularImageView circularImageView;
    /**
     * Icons and layouts of the newest sheet. loadFlag repaints iv_like, iv_unlike and iv_bookmark
     * when its response arrives, so the result lands on whichever sheet was inflated most
     * recently.
     */
    private ImageView iv_like, iv_unlike, iv_bookmark;
    private LinearLayout imageDetailsLayout, likeLayout, unlikeLayout, bookmarkLayout, similarInfographLayout, saveLayout;
    private TextView textViewDetails, textLike, textUnlike, textBookmark, textSimilarInfograph, textFollow, sourceName;

    /**
     * Request context for the audit calls. position1 and page_number are the tapped row and its
     * page, rota_order is the item's rota order, origin names the overflow sheet and origin_home
     * the bookmark-icon tap. token is reloaded from the MAC_ID preference on each bind.
     */
    private String source_url, page_number, position1, origin, origin_home, external_host, source_host, rota_order,token;
    private Button b1;
    private InfographService infographService;
    /**
     * info_graph is the item id of the latest overflow tap and feeds the like, unlike, loadFlag
     * and sheet bookmark calls. info_graph_home is the id of the latest bookmark-icon tap and
     * feeds the home bookmark calls. likecount and unlikecount start from the item and move with
     * successful like and unlike saves and deletes.
     */
    private int info_graph, likecount, unlikecount, source_id, info_graph_home;
    /**
     * All three are set to String.valueOf(USER_ANNOM) on each bind and are sent as the user,
     * entity and users arguments of the audit and action requests.
     */
    private String e_id, u_id, users;
    //like
    private AuditService auditService;
    /**
     * The like audit id and type both take AUDIT_LIKE_INFOGRAPH on each bind. The unlike, bookmark
     * and unbookmark pairs below follow the same pattern with their own constants.
     */
    private String like_au_id, like_audit_type;
    //unlike
    private String unlike_au_id, unlike_audit_type;
    //bookmark
    private String bookmark_au_id, bookmark_audit_type;
    /**
     * topic_code holds the first topic code of the row being bound and is only used for that row's
     * subtitle.
     */
    private String unbookmark_au_id, unbookmark_audit_type, topic_code;
    /**
     * Backing list for every row, including ad items and the empty footer item. Positions handed
     * to RecyclerView are indices into this list.
     */
    private List<Bookmarked_Infograph_Result> bookmarked_infograph_itemList;


    /**
     * View type ids. LOADING is 1, the AdMob type 2 and the Facebook type 3, and getItemViewType
     * returns only these four values.
     */
    private static final int ITEM = 0;
    private static final int NATIVE_AD_MOB = 2;
    private static final int LOADING = 1;
    private static final int NATIVE_FB_AD = 3;


    /**
     * Starts with an empty list, so getItemCount is 0 until add, addAll or the setter supplies
     * items.
     */
    public BookmarkAdapter(Context context) {
        this.context = context;
        bookmarked_infograph_itemList = new ArrayList<>();
    }


    /**
     * Holder for a content card inflated from image_card. It caches the title, the subtitle that
     * shows the first topic code, the thumbnail, the overflow icon, the promoted marker and the
     * bookmark icon civ.
     */
    protected class ImageVH extends RecyclerView.ViewHolder {
        private ImageView overflow,promoted;
        private TextView title, in,subtitle;
        private CircleImageView civ;
        private CardView cardView;
        private ImageView image, save;
        private WrapContentDraweeView wrapContentDraweeView;
        private FloatingActionButton fab;

        /**
         * Views are looked up once here, so each bind of a recycled holder only sets content and
         * listeners.
         */
        public ImageVH(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            in = view.findViewById(R.id.tv_in);
            subtitle = view.findViewById(R.id.count);
            wrapContentDraweeView = view.findViewById(R.id.thumbnail_card);
            overflow = view.findViewById(R.id.overflow);
            promoted = view.findViewById(R.id.promoted);
            civ = view.findViewById(R.id.save_bookmark);
            cardView = view.findViewById(R.id.card_view_image);
        }
    }

    /**
     * Holder for the row_load footer. It has no bound content, so binding a LOADING row only runs
     * the shared field setup at the top of onBindViewHolder.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View view) {
            super(view);

        }
    }

    public List<Bookmarked_Infograph_Result> getBookmarked_infograph_itemList() {
        return bookmarked_infograph_itemList;
    }

    /**
     * Replaces the backing list without any notify call, so the caller has to refresh the
     * RecyclerView itself. A null list makes getItemCount report 0, but the other list methods
     * here use the list directly.
     */
    public void setBookmarked_infograph_itemList(List<Bookmarked_Infograph_Result> bookmarked_infograph_itemList) {
        this.bookmarked_infograph_itemList = bookmarked_infograph_itemList;
    }


    /**
     * getItemViewType yields only ITEM, LOADING, NATIVE_AD_MOB and NATIVE_FB_AD, so one of the
     * cases below assigns the holder for every row.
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
                View unifiedNativeLayoutView = inflater.inflate(R.layout.ad_unified, parent, false);
                viewHolder = new UnifiedNativeAdViewHolder(unifiedNativeLayoutView);
                break;
            case NATIVE_FB_AD:

                // The Facebook row's root view is cast to NativeAdLayout. AdOptionsView and the ad
                // listener in onBindViewHolder use it as the ad's container.
                NativeAdLayout nativeAdLayout = (NativeAdLayout)
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad,
                                parent, false);

                viewHolder = new AdHolder(nativeAdLayout);
                break;
        }
        return viewHolder;
    }

    /**
     * Inflates image_card without attaching it to the parent, since RecyclerView adds the row view
     * itself.
     */
    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.image_card, parent, false);
        viewHolder = new ImageVH(v1);
        return viewHolder;
    }

    /**
     * Each bind first resets the shared request fields and recreates both Retrofit services, then
     * switches on the row type. Content rows get text, an image and three click listeners, and ad
     * rows start a fresh ad load on every bind. The click listeners capture position as it was at
     * bind time, which is why removeItem refreshes the range after a removal.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The token from the MAC_ID preference is read on each bind and sent with the save, lookup
        // and audit requests.
        token = Utils.getValueFromSharedPreference(context,MAC_ID);
        users = String.valueOf(USER_ANNOM);
        u_id = String.valueOf(USER_ANNOM);
        e_id = String.valueOf(USER_ANNOM);
        //like
        like_au_id = AUDIT_LIKE_INFOGRAPH;
        //unlike
        unlike_au_id = AUDIT_UNLIKE_INFOGRAPH;
        //bookmark
        bookmark_au_id = AUDIT_BOOKMARK_INFOGRAPH;
        unbookmark_au_id = AUDIT_UNBOOKMARK_INFOGRAPH;
        //type
        like_audit_type = AUDIT_LIKE_INFOGRAPH;
        unlike_audit_type = AUDIT_UNLIKE_INFOGRAPH;
        bookmark_audit_type = AUDIT_BOOKMARK_INFOGRAPH;
        unbookmark_audit_type = AUDIT_UNBOOKMARK_INFOGRAPH;

        // Both services come from the same WeldaDexApi client and are recreated on each bind. The
        // network methods below use whichever instances the latest bind left in these fields.
        infographService = WeldaDexApi.getClient().create(InfographService.class);
        auditService = WeldaDexApi.getClient().create(AuditService.class);
        Bookmarked_Infograph_Result bookmarked_infograph_item = bookmarked_infograph_itemList.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                final ImageVH imageVH = (ImageVH) holder;
                //set image in cricular imageview for bookmark
                imageVH.civ.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_24dp));
                //set promoted visibility
                if (bookmarked_infograph_itemList.get(position).getCId()!= null) {
                    try {
                    // Only a non-null cId reaches this check. The value 2 shows the promoted mark
                    // and any other value hides it.
                    if (bookmarked_infograph_itemList.get(position).getCId() == 2) {
                        imageVH.promoted.setVisibility(View.VISIBLE);
                    } else {
                        imageVH.promoted.setVisibility(View.GONE);
                    }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //set topics first value
                topic_code = null;

                // topic_code is cleared first so a row without topics does not show the code of a
                // row bound earlier. A null or empty topic list leaves it null, and the subtitle
                // then shows no text.
                if (bookmarked_infograph_itemList.get(position).getTopics() != null) {
                    List<Topic> topics = bookmarked_infograph_itemList.get(position).getTopics();
                    try {
                        if (!topics.isEmpty()) {
                            topic_code = topics.get(0).getTopicCode();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //set infographic name
                if (bookmarked_infograph_itemList.get(position).getName() != null) {
                    try {

                        imageVH.title.setText(bookmarked_infograph_itemList.get(position).getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                imageVH.subtitle.setText(topic_code);

                //remove bookmark for position
                imageVH.civ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The bookmark icon works through info_graph_home and origin_home, kept
                        // apart from the overflow sheet's info_graph and origin. page_number comes
                        // from getPageNumber, so a tap at position 45 is sent as page 3.
                        info_graph_home = bookmarked_infograph_itemList.get(position).getIId();
                        position1 = String.valueOf(position);
                        page_number = String.valueOf(getPageNumber(position));
                        rota_order = String.valueOf(bookmarked_infograph_itemList.get(position).getRotaOrder());
                        origin_home = "Bookmark_Page";
                        // view is always imageVH.civ here, because this listener is set only on
                        // that view.
                        if (view.equals(imageVH.civ)) {
                            if (HomeActivity.isNetworkAvailable(context)) {
                                // Both calls are enqueued before removeItem because their request
                                // builders read info_graph_home and the other fields when they are
                                // called, and after the removal this position belongs to another
                                // item. loadHomeBookmarkId looks up the bookmark id and deletes
                                // it, and loadHomeUnBookmarkAudit records the removal; neither
                                // waits for the other, and the row disappears without waiting for
                                // either.
                                loadHomeBookmarkId();
                                loadHomeUnBookmarkAudit();
                                //set bookmark drawable
                                imageVH.civ.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_border_black_tint_24dp));
                                //remove item from list
                                removeItem(position);

                            } else {
                                Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });

                // on overflow menu select
                imageVH.overflow.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Log.e("page", "getting position:-" + position + "page:-" + getPageNumber(position));
                        // The fields below are refreshed from this item on every click. A missing
                        // count or id is stored as 0.
                        try {
                            likecount = bookmarked_infograph_itemList.get(position).getLikecount() != null ? bookmarked_infograph_itemList.get(position).getLikecount() : 0;
                            unlikecount = bookmarked_infograph_itemList.get(position).getUnlikeCount() != null ? bookmarked_infograph_itemList.get(position).getUnlikeCount() : 0;
                            position1 = String.valueOf(position);
                            page_number = String.valueOf(getPageNumber(position));
                            rota_order = String.valueOf(bookmarked_infograph_itemList.get(position).getRotaOrder());
                            origin = "Bottom_Sheet_Bookmark_Page";
                            // source_id is what saveFollow later sends. The follow entry in this
                            // sheet therefore follows this item's source, or source 0 when the
                            // item has none.
                            source_id = bookmarked_infograph_itemList.get(position).getSourceId() != null ? bookmarked_infograph_itemList.get(position).getSourceId() : 0;
                            Log.e(TAG, "source_id" + source_id);
                            info_graph = bookmarked_infograph_itemList.get(position).getIId() != null ? bookmarked_infograph_itemList.get(position).getIId() : 0;
                            Log.e(TAG, "infograph_id" + info_graph);
                            // source_url is stored as it comes. The host parsing below reads the
                            // item again rather than this field.
                            source_url = bookmarked_infograph_itemList.get(position).getSourceURL();
                            Log.e(TAG, "source_url:-" + source_url);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // take the hosts of the external and source urls without "www."
                        external_host = null;
                        if (bookmarked_infograph_itemList.get(position).getExternalUrl() != null) {
                            URL url = null;
                            try {
                                url = new URL(bookmarked_infograph_itemList.get(position).getExternalUrl());
                                external_host = url.getHost();
                                external_host = external_host.replace("www.", "");
                                Log.d("Host", "Third party external url " + external_host);
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                        }
                        if (bookmarked_infograph_itemList.get(position).getSourceURL() != null) {
                            URL url = null;
                            try {
                                url = new URL(bookmarked_infograph_itemList.get(position).getSourceURL());
                                source_host = url.getHost();
                                source_host = source_host.replace("www.", "");
                                Log.d("Host", "Third party source url " + source_host);
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                        }
                        // loadFlag asks the server for the like, unlike and bookmark flags of
                        // info_graph. Its response repaints iv_like, iv_unlike and iv_bookmark,
                        // which are taken from the sheet inflated just below. Offline no request
                        // is made, and the static flags keep their earlier values.
                        if (HomeActivity.isNetworkAvailable(context)) {
                            loadFlag();
                        }
                        // A new BottomSheetDialog is built on every tap. Its window is placed at
                        // the bottom and sized to match its parent before the content view is set.
                        mDialog = new BottomSheetDialog(context);
                        Window window = mDialog.getWindow();
                        window.setGravity(Gravity.BOTTOM);
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        // Inflated without a parent because the dialog's setContentView attaches
                        // it. Every layout, icon and text field below is reassigned from this new
                        // view.
                        View view = LayoutInflater.from(context).inflate(R.layout.fragment_bottom_sheet, null);
                        imageDetailsLayout = view.findViewById(R.id.imageDetailsLayout);
                        likeLayout = view.findViewById(R.id.likeLayout);
                        unlikeLayout = view.findViewById(R.id.unlikeLayout);
                        bookmarkLayout = view.findViewById(R.id.bookmarkLayout);
                        similarInfographLayout = view.findViewById(R.id.similarInfographLayout);
                        saveLayout = view.findViewById(R.id.saveLayout);
                        iv_like = view.findViewById(R.id.iv_like_dot);
                        iv_unlike = view.findViewById(R.id.iv_unlike_dot);
                        iv_bookmark = view.findViewById(R.id.iv_bookmark_dot);
                        textViewDetails = view.findViewById(R.id.textViewDetails);
                        textLike = view.findViewById(R.id.textLike);
                        textUnlike = view.findViewById(R.id.textUnlike);
                        textBookmark = view.findViewById(R.id.textBookmark);
                        textSimilarInfograph = view.findViewById(R.id.textSimilarInfograph);
                        textFollow = view.findViewById(R.id.textFollow);
                        sourceName = view.findViewById(R.id.source_name);
                        // external_host is an adapter field, cleared on every click. A null or
                        // malformed external URL leaves it empty.
                        sourceName.setText(external_host);

                        // Opens the full view of the item from the sheet and then dismisses the
                        // sheet. The same steps run for a thumbnail tap, except that here origin
                        // is the sheet's origin and the like counts come from the likecount and
                        // unlikecount fields, which reflect likes and unlikes made through this
                        // sheet.
                        imageDetailsLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.e("page", "getting position:-" + position + "page:-" + getPageNumber(position));

                                Bundle bundle;
                                // The four tag lists are shared fields, so they are reset before
                                // rebuilding. Without the reset, a previous item's tags could
                                // travel with this one when this item has none.
                                topicsList = geoPoliticalList = entityList = customMetaTagsList = null;
                                List<Topic> topics1 = bookmarked_infograph_itemList.get(position).getTopics();
                                if (topics1 != null) {
                                    List<Topic> topics = bookmarked_infograph_itemList.get(position).getTopics();
                                    try {
                                        if (!topics.isEmpty()) {
                                            topicsList = new ArrayList<String>();
                                            for (int i = 0; i < topics.size(); i++) {
                                                String code = topics.get(i).getTopicCode();
                                                topicsList.add(code);
                                            }
                                            Log.e("Topics", "topics value" + String.valueOf(topicsList));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Codes equal to "Default  / All GPIDs" are left out and all
                                // others are copied in order. If every code is that default, the
                                // list ends up empty but not null. A null code throws inside the
                                // loop, and the catch prints it and keeps the codes copied so far.
                                if (bookmarked_infograph_itemList.get(position).getGeoPolitical() != null) {
                                    List<GeoPolitical> geoPoliticals = bookmarked_infograph_itemList.get(position).getGeoPolitical();
                                    try {
                                        if (!geoPoliticals.isEmpty()) {
                                            geoPoliticalList = new ArrayList<String>();
                                            geoPoliticalList.clear();
                                            for (int i = 0; i < geoPoliticals.size(); i++) {
                                                if (geoPoliticals.get(i).getGpCode().equals("Default  / All GPIDs")) {
                                                    geoPoliticalList.remove(geoPoliticals.get(i).getGpCode());
                                                } else {
                                                    geoPoliticalList.add(geoPoliticals.get(i).getGpCode());
                                                }
                                            }
                                            Log.e(TAG, "Geopolitical value:-" + String.valueOf(geoPoliticalList));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (bookmarked_infograph_itemList.get(position).getEntity() != null) {
                                    List<Entity> entities = bookmarked_infograph_itemList.get(position).getEntity();
                                    try {
                                        if (!entities.isEmpty()) {
                                            entityList = new ArrayList<String>();
                                            entityList.clear();
                                            for (int i = 0; i < entities.size(); i++) {
                                                String code = entities.get(i).getEntityCode();
                                                entityList.add(code);
                                            }
                                            Log.e(TAG, "Entity value:-" + String.valueOf(entityList));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                if (bookmarked_infograph_itemList.get(position).getCustomMetaTags() != null) {
                                    List<CustomMetaTag> customMetaTags = bookmarked_infograph_itemList.get(position).getCustomMetaTags();
                                    try {
                                        if (!customMetaTags.isEmpty()) {
                                            customMetaTagsList = new ArrayList<String>();
                                            customMetaTagsList.clear();
                                            for (int i = 0; i < customMetaTags.size(); i++) {
                                                String code = customMetaTags.get(i).getMetatag();
                                                customMetaTagsList.add(code);
                                            }
                                            Log.e(TAG, " Custome Meta Tagvalue:-" + String.valueOf(customMetaTagsList));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The fragment is chosen by cId. 3 opens SliderImageFragment with
                                // the full bundle, 2 opens WebFragment with only ids, URLs and
                                // position data, and any other value, null included, opens
                                // Image_Detail_Fragment. Integer.valueOf(n).equals compares a null
                                // cId without unboxing it.
                                if (Integer.valueOf(3).equals(bookmarked_infograph_itemList.get(position).getCId())) {
                                    bundle = new Bundle();
                                    bundle.putInt("i_id", bookmarked_infograph_itemList.get(position).getIId());
                                    bundle.putDouble("rating", bookmarked_infograph_itemList.get(position).getRating());
                                    bundle.putInt("c_id", bookmarked_infograph_itemList.get(position).getCId());
                                    bundle.putInt("minutes_to_read", bookmarked_infograph_itemList.get(position).getMinutesToRead());
                                    bundle.putInt("RotaOrder", bookmarked_infograph_itemList.get(position).getRotaOrder());
                                    bundle.putInt("position", position);
                                    // page_number is recomputed from the position: position / 20 +
                                    // 1, so row 19 is page 1 and row 20 is page 2.
                                    bundle.putInt("page_number", getPageNumber(position));
                                    bundle.putString("origin", origin);
                                    bundle.putString("uploaded_by", bookmarked_infograph_itemList.get(position).getUploadedBy());
                                    bundle.putString("user_device_id", bookmarked_infograph_itemList.get(position).getUserDeviceId());
                                    bundle.putInt("viewCount", bookmarked_infograph_itemList.get(position).getViewCount());
                                    // These counts are the adapter fields from the overflow tap,
                                    // adjusted by any like or unlike made through this sheet since
                                    // then.
                                    bundle.putInt("likecount", likecount);
                                    bundle.putInt("unlikeCount", unlikecount);
                                    bundle.putInt("shareCount", bookmarked_infograph_itemList.get(position).getShareCount());
                                    // putInt unboxes getSourceId and getIId. A null value, which
                                    // the overflow handler turned into 0 for its own fields,
                                    // throws a NullPointerException here.
                                    bundle.putInt("source_id", bookmarked_infograph_itemList.get(position).getSourceId());
                                    bundle.putString("hash_id", bookmarked_infograph_itemList.get(position).getHashId());
                                    bundle.putString("share_url", bookmarked_infograph_itemList.get(position).getShareUrl());
                                    bundle.putString("share_string", bookmarked_infograph_itemList.get(position).getShareString());
                                    bundle.putString("source_URL", bookmarked_infograph_itemList.get(position).getSourceURL());
                                    bundle.putString("internal_url", bookmarked_infograph_itemList.get(position).getInternalUrl());
                                    bundle.putString("description", bookmarked_infograph_itemList.get(position).getDescription());
                                    bundle.putString("name", bookmarked_infograph_itemList.get(position).getName());
                                    bundle.putString("external_url", bookmarked_infograph_itemList.get(position).getExternalUrl());
                                    bundle.putString("mtcode", bookmarked_infograph_itemList.get(position).getMtcode());
                                    bundle.putString("content_type", bookmarked_infograph_itemList.get(position).getContentType());
                                    bundle.putString("date_created", String.valueOf(bookmarked_infograph_itemList.get(position).getDateCreated()));
                                    // Tag lists are passed as Serializable. Each one is an
                                    // ArrayList when it was built and null when the item had no
                                    // entries.
                                    bundle.putSerializable("topics", (Serializable) topicsList);
                                    bundle.putSerializable("geopolitical", (Serializable) geoPoliticalList);
                                    bundle.putSerializable("entity", (Serializable) entityList);
                                    bundle.putSerializable("customTag", (Serializable) customMetaTagsList);
                                    SliderImageFragment sliderImageFragment = new SliderImageFragment();
                                    sliderImageFragment.setArguments(bundle);
                                    ((HomeActivity) context).loadFragment(sliderImageFragment);
                                    mDialog.dismiss();
                                } else if (Integer.valueOf(2).equals(bookmarked_infograph_itemList.get(position).getCId())) {
                                    bundle = new Bundle();
                                    bundle.putInt("i_id", bookmarked_infograph_itemList.get(position).getIId());
                                    bundle.putString("external_url", bookmarked_infograph_itemList.get(position).getExternalUrl());
                                    bundle.putString("source_url", bookmarked_infograph_itemList.get(position).getSourceURL());
                                    bundle.putInt("RotaOrder", bookmarked_infograph_itemList.get(position).getRotaOrder());
                                    bundle.putInt("position", position);
                                    bundle.putInt("page_number", getPageNumber(position));
                                    bundle.putString("origin", origin);
                                    WebFragment web = new WebFragment();
                                    web.setArguments(bundle);
                                    ((HomeActivity) context).loadFragment(web);
                                    mDialog.dismiss();
                                } else {
                                    // c_id is added only when it is non-null, because this branch
                                    // also receives items without a cId.
                                    bundle = new Bundle();
                                    bundle.putInt("i_id", bookmarked_infograph_itemList.get(position).getIId());
                                    bundle.putDouble("rating", bookmarked_infograph_itemList.get(position).getRating());
                                    if (bookmarked_infograph_itemList.get(position).getCId() != null) {
                                        bundle.putInt("c_id", bookmarked_infograph_itemList.get(position).getCId());
                                    }
                                    bundle.putInt("minutes_to_read", bookmarked_infograph_itemList.get(position).getMinutesToRead());
                                    bundle.putInt("RotaOrder", bookmarked_infograph_itemList.get(position).getRotaOrder());
                                    bundle.putInt("position", position);
                                    bundle.putInt("page_number", getPageNumber(position));
                                    bundle.putString("origin", origin);
                                    bundle.putString("uploaded_by", bookmarked_infograph_itemList.get(position).getUploadedBy());
                                    bundle.putString("user_device_id", bookmarked_infograph_itemList.get(position).getUserDeviceId());
                                    bundle.putInt("viewCount", bookmarked_infograph_itemList.get(position).getViewCount());
                                    bundle.putInt("likecount", likecount);
                                    bundle.putInt("unlikeCount", unlikecount);
                                    bundle.putInt("shareCount", bookmarked_infograph_itemList.get(position).getShareCount());
                                    bundle.putInt("source_id", bookmarked_infograph_itemList.get(position).getSourceId());
                                    bundle.putString("hash_id", bookmarked_infograph_itemList.get(position).getHashId());
                                    bundle.putString("share_url", bookmarked_infograph_itemList.get(position).getShareUrl());
                                    bundle.putString("share_string", bookmarked_infograph_itemList.get(position).getShareString());
                                    bundle.putString("source_URL", bookmarked_infograph_itemList.get(position).getSourceURL());
                                    bundle.putString("internal_url", bookmarked_infograph_itemList.get(position).getInternalUrl());
                                    bundle.putString("description", bookmarked_infograph_itemList.get(position).getDescription());
                                    bundle.putString("name", bookmarked_infograph_itemList.get(position).getName());
                                    bundle.putString("external_url", bookmarked_infograph_itemList.get(position).getExternalUrl());
                                    bundle.putString("mtcode", bookmarked_infograph_itemList.get(position).getMtcode());
                                    bundle.putString("content_type", bookmarked_infograph_itemList.get(position).getContentType());
                                    bundle.putString("date_created", String.valueOf(bookmarked_infograph_itemList.get(position).getDateCreated()));
                                    bundle.putSerializable("topics", (Serializable) topicsList);
                                    bundle.putSerializable("geopolitical", (Serializable) geoPoliticalList);
                                    bundle.putSerializable("entity", (Serializable) entityList);
                                    bundle.putSerializable("customTag", (Serializable) customMetaTagsList);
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
                                // The like tap follows the static IS_LIKED and IS_UNLIKED flags
                                // from the last loadFlag. With neither set it records a like, with
                                // liked alone it removes the like, and with unliked alone it
                                // records a like and removes the unlike. With both set no branch
                                // runs and the tap does nothing.
                                if (!IS_LIKED && !IS_UNLIKED) {
                                    if (HomeActivity.isNetworkAvailable(context)) {
                                        loadLikeAudit();
                                    } else {
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                    }
                                } else if (IS_LIKED && !IS_UNLIKED) {
                                    if (HomeActivity.isNetworkAvailable(context)) {
                                        loadLikeId();
                                    } else {
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                    }
                                } else if (!IS_LIKED && IS_UNLIKED) {
                                    if (HomeActivity.isNetworkAvailable(context)) {
                                        loadLikeAudit();
                                        loadUnlikeId();
                                    } else {
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }
                        });
                        unlikeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Mirror of the like tap. With neither flag set it records an
                                // unlike, with liked alone it records an unlike and removes the
                                // like, and with unliked alone it removes the unlike. With both
                                // set nothing happens.
                                if (!IS_LIKED && !IS_UNLIKED) {
                                    if (HomeActivity.isNetworkAvailable(context)) {
                                        loadUnlikeAudit();
                                    } else {
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                    }
                                } else if (IS_LIKED && !IS_UNLIKED) {
                                    if (HomeActivity.isNetworkAvailable(context)) {
                                        loadUnlikeAudit();
                                        loadLikeId();
                                    } else {
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                    }
                                } else if (!IS_LIKED && IS_UNLIKED) {
                                    if (HomeActivity.isNetworkAvailable(context)) {
                                        loadUnlikeId();
                                    } else {
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();

                                    }

                                }

                            }
                        });

                        // Removes the bookmark of the overflow item. loadBookmarkId finds its id
                        // and saveUnBookmark deletes it, loadUnBookmarkAudit records the action,
                        // and the row leaves the list at once without waiting for either response.
                        bookmarkLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (HomeActivity.isNetworkAvailable(context)) {
                                    loadBookmarkId();
                                    loadUnBookmarkAudit();
                                    removeItem(position);
                                    mDialog.dismiss();
                                } else {
                                    Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                        // Opens SimilarInfographicsFragment for this item. Unlike the detail
                        // bundles, this one carries no source id and no tag lists, and it always
                        // reports the origin "Bookmark_Page".
                        similarInfographLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.e("page", "getting position:-" + position + "page:-" + getPageNumber(position));
                                Bundle bundle2 = new Bundle();
                                bundle2.putInt("i_id", bookmarked_infograph_itemList.get(position).getIId());
                                bundle2.putDouble("rating", bookmarked_infograph_itemList.get(position).getRating());
                                if (bookmarked_infograph_itemList.get(position).getCId() != null) {
                                    bundle2.putInt("c_id", bookmarked_infograph_itemList.get(position).getCId());
                                }
                                bundle2.putInt("minutes_to_read", bookmarked_infograph_itemList.get(position).getMinutesToRead());
                                bundle2.putInt("RotaOrder", bookmarked_infograph_itemList.get(position).getRotaOrder());
                                bundle2.putInt("position", position);
                                bundle2.putInt("page_number", getPageNumber(position));
                                bundle2.putString("origin", "Bookmark_Page");
                                bundle2.putString("uploaded_by", bookmarked_infograph_itemList.get(position).getUploadedBy());
                                bundle2.putString("user_device_id", bookmarked_infograph_itemList.get(position).getUserDeviceId());
                                bundle2.putInt("viewCount", bookmarked_infograph_itemList.get(position).getViewCount());
                                // Both counts come straight from the item and are unboxed by
                                // putInt, so a null like or unlike count throws here even though
                                // the overflow handler mapped nulls to 0.
                                bundle2.putInt("likecount", bookmarked_infograph_itemList.get(position).getLikecount());
                                bundle2.putInt("unlikeCount", bookmarked_infograph_itemList.get(position).getUnlikeCount());
                                bundle2.putInt("shareCount", bookmarked_infograph_itemList.get(position).getShareCount());
                                bundle2.putString("hash_id", bookmarked_infograph_itemList.get(position).getHashId());
                                bundle2.putString("share_url", bookmarked_infograph_itemList.get(position).getShareUrl());
                                bundle2.putString("share_string", bookmarked_infograph_itemList.get(position).getShareString());
                                bundle2.putString("source_URL", bookmarked_infograph_itemList.get(position).getSourceURL());
                                bundle2.putString("internal_url", bookmarked_infograph_itemList.get(position).getInternalUrl());
                                bundle2.putString("description", bookmarked_infograph_itemList.get(position).getDescription());
                                bundle2.putString("name", bookmarked_infograph_itemList.get(position).getName());
                                bundle2.putString("external_url", bookmarked_infograph_itemList.get(position).getExternalUrl());
                                bundle2.putString("mtcode", bookmarked_infograph_itemList.get(position).getMtcode());
                                bundle2.putString("content_type", bookmarked_infograph_itemList.get(position).getContentType());
                                bundle2.putString("date_created", String.valueOf(bookmarked_infograph_itemList.get(position).getDateCreated()));
                                SimilarInfographicsFragment similarInfographicsFragment = new SimilarInfographicsFragment();
                                similarInfographicsFragment.setArguments(bundle2);
                                ((HomeActivity) context).loadFragment(similarInfographicsFragment);
                                mDialog.dismiss();
                            }
                        });

                        saveLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (HomeActivity.isNetworkAvailable(context)) {
                                    // The follow request uses the source_id stored by the last
                                    // overflow click.
                                    saveFollow();
                                } else {
                                    Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        // The content view is set only after every sheet listener is attached, and
                        // then the sheet is shown.
                        mDialog.setContentView(view);
                        mDialog.show();
                    }
                });

                //open clicked item in the fragment for its content type
                imageVH.wrapContentDraweeView.setOnClickListener(new View.OnClickListener() {
                    // Thumbnail tap. It builds the same tags and uses the same cId dispatch as the
                    // sheet's details entry, but the origin is "Bookmark_Page", the counts come
                    // from the item, and there is no dialog to dismiss.
                    @Override
                    public void onClick(View v) {
                        Log.e("page", "getting position:-" + position + "page:-" + getPageNumber(position));

                        Bundle bundle;
                        // The shared tag fields are reset so the bundle carries only this item's
                        // tags, or null where the item has none.
                        topicsList = geoPoliticalList = entityList = customMetaTagsList = null;
                        List<Topic> topics1 = bookmarked_infograph_itemList.get(position).getTopics();
                        if (topics1 != null) {
                            List<Topic> topics = bookmarked_infograph_itemList.get(position).getTopics();
                            try {
                                if (!topics.isEmpty()) {
                                    topicsList = new ArrayList<String>();
                                    for (int i = 0; i < topics.size(); i++) {
                                        String code = topics.get(i).getTopicCode();
                                        topicsList.add(code);
                                    }
                                    Log.e("Topics", "topics value" + String.valueOf(topicsList));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (bookmarked_infograph_itemList.get(position).getGeoPolitical() != null) {
                            List<GeoPolitical> geoPoliticals = bookmarked_infograph_itemList.get(position).getGeoPolitical();
                            try {
                                if (!geoPoliticals.isEmpty()) {
                                    geoPoliticalList = new ArrayList<String>();
                                    geoPoliticalList.clear();
                                    for (int i = 0; i < geoPoliticals.size(); i++) {
                                        if (geoPoliticals.get(i).getGpCode().equals("Default  / All GPIDs")) {
                                            geoPoliticalList.remove(geoPoliticals.get(i).getGpCode());
                                        } else {
                                            geoPoliticalList.add(geoPoliticals.get(i).getGpCode());
                                        }
                                    }
                                    Log.e(TAG, "Geopolitical value:-" + String.valueOf(geoPoliticalList));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (bookmarked_infograph_itemList.get(position).getEntity() != null) {
                            List<Entity> entities = bookmarked_infograph_itemList.get(position).getEntity();
                            try {
                                if (!entities.isEmpty()) {
                                    entityList = new ArrayList<String>();
                                    entityList.clear();
                                    for (int i = 0; i < entities.size(); i++) {
                                        String code = entities.get(i).getEntityCode();
                                        entityList.add(code);
                                    }
                                    Log.e(TAG, "Entity value:-" + String.valueOf(entityList));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (bookmarked_infograph_itemList.get(position).getCustomMetaTags() != null) {
                            List<CustomMetaTag> customMetaTags = bookmarked_infograph_itemList.get(position).getCustomMetaTags();
                            try {
                                if (!customMetaTags.isEmpty()) {
                                    customMetaTagsList = new ArrayList<String>();
                                    customMetaTagsList.clear();
                                    for (int i = 0; i < customMetaTags.size(); i++) {
                                        String code = customMetaTags.get(i).getMetatag();
                                        customMetaTagsList.add(code);
                                    }
                                    Log.e(TAG, " Custome Meta  value:-" + String.valueOf(customMetaTagsList));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // cId 3 opens the slider view with the full bundle, including the four tag
                        // lists.
                        if (Integer.valueOf(3).equals(bookmarked_infograph_itemList.get(position).getCId())) {
                            bundle = new Bundle();
                            bundle.putInt("i_id", bookmarked_infograph_itemList.get(position).getIId());
                            bundle.putDouble("rating", bookmarked_infograph_itemList.get(position).getRating());
                            bundle.putInt("c_id", bookmarked_infograph_itemList.get(position).getCId());
                            bundle.putInt("minutes_to_read", bookmarked_infograph_itemList.get(position).getMinutesToRead());
                            bundle.putInt("RotaOrder", bookmarked_infograph_itemList.get(position).getRotaOrder());
                            bundle.putInt("position", position);
                            bundle.putInt("page_number", getPageNumber(position));
                            bundle.putString("origin", "Bookmark_Page");
                            bundle.putString("uploaded_by", bookmarked_infograph_itemList.get(position).getUploadedBy());
                            bundle.putString("user_device_id", bookmarked_infograph_itemList.get(position).getUserDeviceId());
                            bundle.putInt("viewCount", bookmarked_infograph_itemList.get(position).getViewCount());
                            // The counts are read from the item and not from likecount and
                            // unlikecount, so changes made through a sheet's like and unlike
                            // entries, which only adjust those fields, are not in this bundle.
                            bundle.putInt("likecount", bookmarked_infograph_itemList.get(position).getLikecount());
                            bundle.putInt("unlikeCount", bookmarked_infograph_itemList.get(position).getUnlikeCount());
                            bundle.putInt("shareCount", bookmarked_infograph_itemList.get(position).getShareCount());
                            bundle.putInt("source_id", bookmarked_infograph_itemList.get(position).getSourceId());
                            bundle.putString("hash_id", bookmarked_infograph_itemList.get(position).getHashId());
                            bundle.putString("share_url", bookmarked_infograph_itemList.get(position).getShareUrl());
                            bundle.putString("share_string", bookmarked_infograph_itemList.get(position).getShareString());
                            bundle.putString("source_URL", bookmarked_infograph_itemList.get(position).getSourceURL());
                            bundle.putString("internal_url", bookmarked_infograph_itemList.get(position).getInternalUrl());
                            bundle.putString("description", bookmarked_infograph_itemList.get(position).getDescription());
                            bundle.putString("name", bookmarked_infograph_itemList.get(position).getName());
                            bundle.putString("external_url", bookmarked_infograph_itemList.get(position).getExternalUrl());
                            bundle.putString("mtcode", bookmarked_infograph_itemList.get(position).getMtcode());
                            bundle.putString("content_type", bookmarked_infograph_itemList.get(position).getContentType());
                            bundle.putString("date_created", String.valueOf(bookmarked_infograph_itemList.get(position).getDateCreated()));
                            bundle.putSerializable("topics", (Serializable) topicsList);
                            bundle.putSerializable("geopolitical", (Serializable) geoPoliticalList);
                            bundle.putSerializable("entity", (Serializable) entityList);
                            bundle.putSerializable("customTag", (Serializable) customMetaTagsList);
                            SliderImageFragment sliderImageFragment = new SliderImageFragment();
                            sliderImageFragment.setArguments(bundle);
                            ((HomeActivity) context).loadFragment(sliderImageFragment);

                        } else if (Integer.valueOf(2).equals(bookmarked_infograph_itemList.get(position).getCId())) {
                            // cId 2 opens WebFragment with only the URLs, the item id and the
                            // position data.
                            bundle = new Bundle();
                            bundle.putInt("i_id", bookmarked_infograph_itemList.get(position).getIId());
                            bundle.putString("external_url", bookmarked_infograph_itemList.get(position).getExternalUrl());
                            bundle.putString("source_url", bookmarked_infograph_itemList.get(position).getSourceURL());
                            bundle.putInt("RotaOrder", bookmarked_infograph_itemList.get(position).getRotaOrder());
                            bundle.putInt("position", position);
                            bundle.putInt("page_number", getPageNumber(position));
                            bundle.putString("origin", "Bookmark_Page");
                            WebFragment web = new WebFragment();
                            web.setArguments(bundle);
                            ((HomeActivity) context).loadFragment(web);

                        } else {
                            // Any other cId, including null, opens Image_Detail_Fragment. c_id is
                            // added only when it is present.
                            bundle = new Bundle();
                            bundle.putInt("i_id", bookmarked_infograph_itemList.get(position).getIId());
                            bundle.putDouble("rating", bookmarked_infograph_itemList.get(position).getRating());
                            if (bookmarked_infograph_itemList.get(position).getCId() != null) {
                                bundle.putInt("c_id", bookmarked_infograph_itemList.get(position).getCId());
                            }
                            bundle.putInt("minutes_to_read", bookmarked_infograph_itemList.get(position).getMinutesToRead());
                            bundle.putInt("RotaOrder", bookmarked_infograph_itemList.get(position).getRotaOrder());
                            bundle.putInt("position", position);
                            bundle.putInt("page_number", getPageNumber(position));
                            bundle.putString("origin", "Bookmark_Page");
                            bundle.putString("uploaded_by", bookmarked_infograph_itemList.get(position).getUploadedBy());
                            bundle.putString("user_device_id", bookmarked_infograph_itemList.get(position).getUserDeviceId());
                            bundle.putInt("viewCount", bookmarked_infograph_itemList.get(position).getViewCount());
                            bundle.putInt("likecount", bookmarked_infograph_itemList.get(position).getLikecount());
                            bundle.putInt("unlikeCount", bookmarked_infograph_itemList.get(position).getUnlikeCount());
                            bundle.putInt("shareCount", bookmarked_infograph_itemList.get(position).getShareCount());
                            bundle.putInt("source_id", bookmarked_infograph_itemList.get(position).getSourceId());
                            bundle.putString("hash_id", bookmarked_infograph_itemList.get(position).getHashId());
                            bundle.putString("share_url", bookmarked_infograph_itemList.get(position).getShareUrl());
                            bundle.putString("share_string", bookmarked_infograph_itemList.get(position).getShareString());
                            bundle.putString("source_URL", bookmarked_infograph_itemList.get(position).getSourceURL());
                            bundle.putString("internal_url", bookmarked_infograph_itemList.get(position).getInternalUrl());
                            bundle.putString("description", bookmarked_infograph_itemList.get(position).getDescription());
                            bundle.putString("name", bookmarked_infograph_itemList.get(position).getName());
                            bundle.putString("external_url", bookmarked_infograph_itemList.get(position).getExternalUrl());
                            bundle.putString("mtcode", bookmarked_infograph_itemList.get(position).getMtcode());
                            bundle.putString("content_type", bookmarked_infograph_itemList.get(position).getContentType());
                            bundle.putString("date_created", String.valueOf(bookmarked_infograph_itemList.get(position).getDateCreated()));
                            bundle.putSerializable("topics", (Serializable) topicsList);
                            bundle.putSerializable("geopolitical", (Serializable) geoPoliticalList);
                            bundle.putSerializable("entity", (Serializable) entityList);
                            bundle.putSerializable("customTag", (Serializable) customMetaTagsList);
                            Image_Detail_Fragment image_detail_fragment = new Image_Detail_Fragment();
                            image_detail_fragment.setArguments(bundle);
                            ((HomeActivity) context).loadFragment(image_detail_fragment);

                        }
                    }
                });
                //load image
                if (bookmarked_infograph_itemList.get(position).getInternalUrl() != null) {
                    // Only a non-null internal URL is loaded into the thumbnail. Any exception
                    // from loading is printed, and binding carries on.
                    try {
                        imageVH.wrapContentDraweeView.setImageURI(bookmarked_infograph_itemList.get(position).getInternalUrl());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Each AdMob bind builds a new AdLoader and requests a new ad. The row's ad view stays
            // invisible until onAdLoaded makes it visible.
            case NATIVE_AD_MOB:
                final UnifiedNativeAdViewHolder adViewHolder = (UnifiedNativeAdViewHolder) holder;
                AdLoader.Builder adLoader = new AdLoader.Builder(context, "YOUR_ADMOB_NATIVE_AD_UNIT_ID")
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
                                // Each asset view is registered with the UnifiedNativeAdView
                                // before setNativeAd is called at the end of this callback.
                                adViewHolder.adView.setMediaView(adViewHolder.ad_media);

                                // Set other ad assets.
                                adViewHolder.adView.setIconView(adViewHolder.ad_icon);
                                adViewHolder.adView.setHeadlineView(adViewHolder.ad_headline);
                                adViewHolder.adView.setBodyView(adViewHolder.ad_body);
                                adViewHolder.adView.setCallToActionView(adViewHolder.ad_call_to_action);
                                adViewHolder.adView.setAdvertiserView(adViewHolder.ad_advertiser);
                                adViewHolder.adView.setStarRatingView(adViewHolder.ad_stars);
                                adViewHolder.adView.setPriceView(adViewHolder.ad_price);
                                adViewHolder.adView.setStoreView(adViewHolder.ad_store);

                                // The headline is guaranteed to be in every UnifiedNativeAd.
                                adViewHolder.ad_headline.setText(unifiedNativeAd.getHeadline());

                                // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
                                // check before trying to display them.
                                adViewHolder.ad_body.setText(unifiedNativeAd.getBody());
                                adViewHolder.ad_call_to_action.setText(unifiedNativeAd.getCallToAction());
                                adViewHolder.ad_media.setMediaContent(unifiedNativeAd.getMediaContent());
                                com.google.android.gms.ads.formats.NativeAd.Image icon = unifiedNativeAd.getIcon();

                                // Missing optional assets are made INVISIBLE rather than GONE, so
                                // they keep their space in the layout. Present assets are filled
                                // and made visible again, which resets a holder recycled from an
                                // ad that lacked them.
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


                                // This method tells the Google Mobile Ads SDK that you have finished populating your
                                // native ad view with this native ad.
                                adViewHolder.adView.setNativeAd(unifiedNativeAd);
                                // After setNativeAd, the card is cleared and adView is added as
                                // its only child, so the card shows the populated ad view.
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

                // The options are applied to the builder before build() runs at the end of the
                // withAdListener chain below.
                adLoader.withNativeAdOptions(adOptions);
                //set visibilty
                adViewHolder.adView.setVisibility(View.INVISIBLE);
                // A failed load does nothing, so the row stays invisible. A successful one shows
                // both adView and its card.
                AdLoader adLoader2 = adLoader.withAdListener(new AdListener() {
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
                adLoader2.loadAd(new AdRequest.Builder().build());
                break;
            // Each Facebook bind creates a new NativeAd and loads it. Text, the AdOptionsView and
            // the click registration are set only once onAdLoaded runs for that ad.
            case NATIVE_FB_AD:
                final AdHolder adHolder = (AdHolder) holder;
                // Clears any AdOptionsView left by an earlier bind of this holder, since
                // onAdLoaded adds a new one at index 0.
                adHolder.adChoicesContainer.removeAllViews();
                final NativeAd nativeAd = new NativeAd(context, "YOUR_FACEBOOK_PLACEMENT_ID");

                NativeAdListener nativeAdListener = new NativeAdListener() {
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
                        Log.e(TAG, "Getting Fb Ad" + ad);
                        // Callbacks for any other ad object are ignored, so each listener fills
                        // views only for the NativeAd created in this bind.
                        if (ad != nativeAd) {
                            return;
                        }
                        adHolder.adChoicesContainer.setVisibility(View.VISIBLE);
                        adHolder.nativeAdLayout.setVisibility(View.VISIBLE);
                        // Set the Text.
                        adHolder.tvAdTitle.setText(nativeAd.getAdvertiserName());
                        adHolder.tvAdSocialContext.setText(nativeAd.getAdSocialContext());
                        adHolder.tvAdBody.setText(nativeAd.getAdBodyText());
                        adHolder.btnAdCallToAction.setText(nativeAd.getAdCallToAction());
                        adHolder.tvAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                        // Show the Ad Choices.
                        adHolder.btnAdCallToAction.setVisibility(
                                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        // The AdOptionsView is added at index 0 of adChoicesContainer, which this
                        // bind emptied before the load.
                        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adHolder.nativeAdLayout);
                        adHolder.adChoicesContainer.addView(adOptionsView, 0);

                        // Only the call-to-action button and the media view are passed as
                        // clickable views. The container, media and icon views are registered
                        // together with them below.
                        List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(adHolder.btnAdCallToAction);
                        clickableViews.add(adHolder.mvAdMedia);

                        // Register the CTA button and the media view to listen for clicks.
                        nativeAd.registerViewForInteraction(
                                adHolder.adChoicesContainer,
                                adHolder.mvAdMedia,
                                adHolder.ivAdIcon,
                                clickableViews);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Native ad clicked
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Native ad impression
                    }
                };
                // The listener is attached before loadAd, so the load's callbacks reach it.
                nativeAd.setAdListener(nativeAdListener);
                nativeAd.loadAd();

                break;
        }
    }

    /**
     * A null list, which the setter can install, counts as empty.
     */
    @Override
    public int getItemCount() {
        return bookmarked_infograph_itemList == null ? 0 : bookmarked_infograph_itemList.size();
    }


    @Override
    public long getItemId(int position) {
        // Item ids come from the item's hashCode, so two items with the same hash share an id.
        return bookmarked_infograph_itemList.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // cId 8 maps to an AdMob row and 9 to a Facebook row before the footer check, so an ad
        // item in the last slot stays an ad. Otherwise the last row is LOADING only while
        // isLoadingAdded is true; with 21 items and a footer added, position 20 is LOADING and
        // positions 0 to 19 are ITEM.
        return (Integer.valueOf(8).equals(bookmarked_infograph_itemList.get(position).getCId())) ? NATIVE_AD_MOB :
                (Integer.valueOf(9).equals(bookmarked_infograph_itemList.get(position).getCId())) ? NATIVE_FB_AD :
                        (position == bookmarked_infograph_itemList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }


    /**
     * Appends the item and notifies only the new last index; adding to a list of 5 items inserts
     * at position 5.
     */
    public void add(Bookmarked_Infograph_Result bookmarked_infograph_result) {
        bookmarked_infograph_itemList.add(bookmarked_infograph_result);
        notifyItemInserted(bookmarked_infograph_itemList.size() - 1);
    }


    /**
     * Adds items one at a time, so RecyclerView gets one insert notice per item. An empty list
     * changes nothing.
     */
    public void addAll(List<Bookmarked_Infograph_Result> bookmarkedlists) {
        for (Bookmarked_Infograph_Result bookmarked_infograph_result : bookmarkedlists) {
            add(bookmarked_infograph_result);
        }
    }

    /**
     * Removes by equality. indexOf finds the first equal item, and an item that is not in the list
     * is ignored without any notice.
     */
    public void remove(Bookmarked_Infograph_Result result) {
        int position = bookmarked_infograph_itemList.indexOf(result);
        if (position > -1) {
            bookmarked_infograph_itemList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Drops the footer flag first, then removes index 0 until the list is empty, sending one
     * removal notice per row.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    /**
     * Goes through getItemCount, so a null list also reports empty.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    /**
     * The footer is an empty Bookmarked_Infograph_Result appended last. isLoadingAdded is set
     * before add, so getItemViewType already treats the new last row as LOADING when RecyclerView
     * binds it.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new Bookmarked_Infograph_Result());
    }

    /**
     * Removes the last entry, taking it to be the footer from addLoadingFooter. The list must not
     * be empty, because index -1 makes getItem throw IndexOutOfBoundsException.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int position = bookmarked_infograph_itemList.size() - 1;
        // A null entry at the end is left in place, and no removal notice is sent.
        Bookmarked_Infograph_Result item = getItem(position);
        if (item != null) {
            bookmarked_infograph_itemList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public Bookmarked_Infograph_Result getItem(int position) {
        return bookmarked_infograph_itemList.get(position);
    }

    /**
     * Removes the row, then refreshes the range from position to the new size so the following
     * rows rebind. Their click listeners capture position at bind time and would otherwise keep
     * old indices. Removing row 2 from 6 rows asks for 5 rows starting at 2 in the new 5-item
     * list.
     */
    public void removeItem(int position) {
        bookmarked_infograph_itemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getBookmarked_infograph_itemList().size());
    }

    /**
     * Inserts at position and shifts later items up by one. Only the insert is notified, so the
     * rows after it keep their bind-time positions until they are rebound.
     */
    public void restoreItem(Bookmarked_Infograph_Result item, int position) {
        bookmarked_infograph_itemList.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Pages hold 20 rows each and are numbered from 1: positions 0 to 19 give page 1, 20 to 39
     * give page 2, and 45 gives page 3.
     */
    public int getPageNumber(int position) {
        return (position / 20) + 1;
    }

    /**
     * Follows the source of the last overflow item. A response changes nothing on screen, and only
     * a network failure shows the busy toast.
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

    /**
     * source_id is set by every overflow click, 0 when the item has none.
     */
    private Call<FollowItem> callSaveFollowApi() {
        return infographService.saveFollow(
                String.valueOf(source_id), users,token);
    }

    /**
     * First step of recording a like. The audit response's uauId is stored under LIKE_USER_AU_ID,
     * and saveLike then sends it. A null body throws inside the try and shows the busy toast
     * instead of saving.
     */
    private void loadLikeAudit() {
        Log.d(TAG, "loadLikeAudit: ");
        callLikeAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem auditItem = response.body();
                    Utils.setValueInSharedPreference(context, LIKE_USER_AU_ID, String.valueOf(auditItem.getUauId()));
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
     * The audit arguments all come from fields: the ids set on the last bind, and the item id,
     * page, position, origin and rota order from the last overflow tap.
     */
    private Call<AuditItem> callLikeAuditApi() {
        return auditService.saveLikeAudit(token, like_audit_type, u_id, like_au_id, e_id, users, String.valueOf(info_graph), page_number, position1, origin, rota_order);
    }

    /**
     * Sends the like with the audit id stored by loadLikeAudit. A successful response raises
     * likecount by one, and loadFlag runs either way to repaint the sheet icons.
     */
    private void saveLike() {
        Log.d(TAG, "saveLike: ");
        callSaveLikeApi().enqueue(new Callback<LikeItem>() {
            @Override
            public void onResponse(Call<LikeItem> call, Response<LikeItem> response) {
                try {
                    if (response.isSuccessful()) {
                        likecount++;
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
     * The stored like audit id is read when the call is built, so it has to be written by
     * loadLikeAudit first.
     */
    private Call<LikeItem> callSaveLikeApi() {
        return infographService.saveLike(
                Utils.getValueFromSharedPreference(context, LIKE_USER_AU_ID),
                u_id, String.valueOf(info_graph),token);
    }

    /**
     * Unlike counterpart of loadLikeAudit. It stores the audit id under UNLIKE_USER_AU_ID and then
     * calls saveUnlike.
     */
    private void loadUnlikeAudit() {
        Log.d(TAG, "loadUnLikeAudit: ");
        callUnlikeAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem auditItem = response.body();
                    Utils.setValueInSharedPreference(context, UNLIKE_USER_AU_ID, String.valueOf(auditItem.getUauId()));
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
     * Same arguments as the like audit, with the unlike type and id.
     */
    private Call<AuditItem> callUnlikeAuditApi() {
        return auditService.saveUnlikeAudit(token,unlike_audit_type, u_id, unlike_au_id, e_id, users, String.valueOf(info_graph), page_number, position1, origin, rota_order);
    }

    /**
     * unlikecount rises by one only on a successful response, and loadFlag refreshes the flags in
     * every case that reaches onResponse.
     */
    private void saveUnlike() {
        Log.d(TAG, "saveUnlike: ");
        callSaveUnlikeApi().enqueue(new Callback<UnlikeItem>() {
            @Override
            public void onResponse(Call<UnlikeItem> call, Response<UnlikeItem> response) {
                try {
                    if (response.isSuccessful()) {
                        unlikecount++;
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
     * Sends the unlike audit id written by loadUnlikeAudit under UNLIKE_USER_AU_ID.
     */
    private Call<UnlikeItem> callSaveUnlikeApi() {
        return infographService.saveUnlike(
                Utils.getValueFromSharedPreference(context, UNLIKE_USER_AU_ID),
                u_id, String.valueOf(info_graph),token);
    }

    /**
     * Records a bookmark audit for info_graph, stores its uauId under BOOKMARK_USER_AU_ID and then
     * calls saveBookmark, which reads that value.
     */
    private void loadBookmarkAudit() {
        Log.d(TAG, "loadBookmarkAudit: ");
        callBookmarkAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem auditItem = response.body();
                    Utils.setValueInSharedPreference(context, BOOKMARK_USER_AU_ID, String.valueOf(auditItem.getUauId()));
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
     * Uses the bookmark type and id with the overflow item's context fields.
     */
    private Call<AuditItem> callBookmarkAuditApi() {
        return auditService.saveBookmarkAudit(token,bookmark_audit_type, u_id, bookmark_au_id, e_id, users, String.valueOf(info_graph), page_number, position1, origin, rota_order);
    }

    /**
     * Any response, successful or not, triggers loadFlag, so the sheet's bookmark icon follows
     * what the server reports.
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
        return infographService.saveBookmark(
                Utils.getValueFromSharedPreference(context, BOOKMARK_USER_AU_ID),
                u_id, String.valueOf(info_graph),token);
    }

    /**
     * Fetches the flags for info_graph, copies them into the static IS_LIKED, IS_UNLIKED and
     * IS_BOOKMARKED, and repaints the sheet icons. With several results the last one wins, and a
     * count of 0 clears all three flags. A null body or count throws inside the outer try and
     * leaves the flags as they were, and a failure only cancels the call.
     */
    private void loadFlag() {
        Log.d(TAG, "loadFlag: ");
        callFlagApi().enqueue(new Callback<FlagItem>() {
            @Override
            public void onResponse(Call<FlagItem> call, Response<FlagItem> response) {
                try {
                    FlagItem flagItem = response.body();
                    // getCount is unboxed here. A negative count matches neither branch and leaves
                    // the flags and icons unchanged.
                    int count = flagItem.getCount();
                    try {
                        if (count > 0) {
                            List<FlagResult> results = fetchResults(response);
                            // Each result overwrites the flags and icons, so only the values of
                            // the last result remain.
                            for (FlagResult result : results) {
                                IS_LIKED = result.getLikeFlag();
                                IS_UNLIKED = result.getUnlikeFlag();
                                IS_BOOKMARKED = result.getBookmarkFlag();

                                if (IS_LIKED) {

                                    iv_like.setImageResource(R.drawable.ic_liked_icn);
                                } else if (!IS_LIKED) {

                                    iv_like.setImageResource(R.drawable.ic_like_bottom_sheet_white);
                                }
                                if (IS_UNLIKED) {

                                    iv_unlike.setImageResource(R.drawable.ic_unliked_icn);
                                } else if (!IS_UNLIKED) {

                                    iv_unlike.setImageResource(R.drawable.ic_unlike_bottom_sheet_white);
                                }
                                if (IS_BOOKMARKED) {

                                    iv_bookmark.setImageResource(R.drawable.ic_bookmark_bottomsheet_color);
                                } else if (!IS_BOOKMARKED) {

                                    iv_bookmark.setImageResource(R.drawable.ic_bookmark_bottomsheet_white);
                                }
                            }
                        } else if (count == 0) {
                            // No stored flags means the item is neither liked, unliked nor
                            // bookmarked, and all three icons show their white versions.
                            IS_LIKED = false;
                            IS_UNLIKED = false;
                            IS_BOOKMARKED = false;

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
     * Returns the body's result list. loadFlag and loadBookmarkFlag call it only after reading the
     * count from the same body, so a null body has already thrown before this point.
     */
    private List<FlagResult> fetchResults(Response<FlagItem> response) {
        FlagItem flagItem = response.body();
        return flagItem.getResults();
    }

    private Call<FlagItem> callFlagApi() {
        // Flags are fetched for info_graph, the item of the last overflow click.
        return infographService.getFlagValue(token, u_id, String.valueOf(info_graph));
    }

    /**
     * Looks up the bookmark id of info_graph, stores the first result's bmId under BOOKMARK_ID,
     * and then deletes it through saveUnBookmark. No count is checked, so an empty result list
     * throws IndexOutOfBoundsException, which shows the busy toast and skips the delete.
     */
    private void loadBookmarkId() {
        Log.d(TAG, "GettingBookmarkId: ");
        callGetBookmarkIdApi().enqueue(new Callback<BookmarkItem>() {
            @Override
            public void onResponse(Call<BookmarkItem> call, Response<BookmarkItem> response) {
                try {
                    BookmarkItem bookmarkItem = response.body();
                    List<BookmarkResult> bookmarkResults = bookmarkItem.getResults();
                    Utils.setIntValueInSharedPreference(context, BOOKMARK_ID, bookmarkResults.get(0).getBmId());
                    Log.d(TAG, "BookmarkId:-" + Utils.getIntValueFromSharedPreference(context, BOOKMARK_ID));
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

    /**
     * Looks up by the overflow item's id.
     */
    private Call<BookmarkItem> callGetBookmarkIdApi() {
        return infographService.getBookmarkId(u_id, String.valueOf(info_graph),token);
    }

    /**
     * Records the unbookmark audit for the overflow item. The response body is not read, and only
     * a failure shows a toast.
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
     * The unbookmark audit goes through saveBookmarkAudit with the unbookmark type and id.
     */
    private Call<AuditItem> callUnBookmarkAuditApi() {
        return auditService.saveBookmarkAudit(token,unbookmark_audit_type, u_id, unbookmark_au_id, e_id, users, String.valueOf(info_graph), page_number, position1, origin, rota_order);
    }

    /**
     * Deletes using the int stored by loadBookmarkId, read under the key
     * String.valueOf(BOOKMARK_ID). Only a 204 reply refreshes the flags, and other codes pass
     * without notice.
     */
    private void saveUnBookmark() {
        Log.d(TAG, "saveUnBookmark: ");
        infographService.deleteBookmark(
                Utils.getIntValueFromSharedPreference(context, String.valueOf(BOOKMARK_ID)))
                .enqueue(new Callback<ResponseBody>() {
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
     * Fetches the like id for info_graph. When the count is positive, it stores the first likeId
     * under LIKE_ID and deletes that like. A zero or negative count only logs the response code,
     * and a null body throws into the busy toast.
     */
    private void loadLikeId() {
        Log.d(TAG, "GettingLikeId: ");
        callGetLikeIdApi().enqueue(new Callback<LikeItem>() {
            @Override
            public void onResponse(Call<LikeItem> call, Response<LikeItem> response) {
                try {
                    if (response.body().getCount() > 0) {
                        LikeItem likeItem = response.body();
                        List<LikeResult> likeResults = likeItem.getResults();
                        Utils.setIntValueInSharedPreference(context, LIKE_ID, likeResults.get(0).getLikeId());
                        Log.d(TAG, "Get LikeId:-" + Utils.getIntValueFromSharedPreference(context, LIKE_ID));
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
        return infographService.getLikeId(u_id, String.valueOf(info_graph),token);
    }

    /**
     * A 204 reply means the like was removed, so likecount drops by one and loadFlag repaints the
     * icons. Other codes change nothing.
     */
    private void deleteLike() {
        Log.d(TAG, "loadDeleteLike ");
        infographService.deleteLike(
                Utils.getIntValueFromSharedPreference(context, String.valueOf(LIKE_ID)))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.code() == 204) {
                                likecount--;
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
     * Unlike counterpart of loadLikeId. It stores the first unlikeId under UNLIKE_ID before
     * calling deleteUnlike.
     */
    private void loadUnlikeId() {
        Log.d(TAG, "GettingUnlikeId: ");
        callGetUnlikeIdApi().enqueue(new Callback<UnlikeItem>() {
            @Override
            public void onResponse(Call<UnlikeItem> call, Response<UnlikeItem> response) {
                try {
                    if (response.body().getCount() > 0) {
                        UnlikeItem responseItem = response.body();
                        List<UnlikeResult> unlikeResults = responseItem.getResults();
                        Utils.setIntValueInSharedPreference(context, UNLIKE_ID, unlikeResults.get(0).getUnlikeId());
                        Log.d(TAG, "Get UnlikeId:-" + Utils.getIntValueFromSharedPreference(context, UNLIKE_ID));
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
        return infographService.getUnlikeId(u_id, String.valueOf(info_graph),token);
    }

    /**
     * Only a 204 reply lowers unlikecount and refreshes the flags.
     */
    private void deleteUnlike() {
        Log.d(TAG, "loadDeleteUnLike ");
        infographService.deleteUnlike(
                Utils.getIntValueFromSharedPreference(context, String.valueOf(UNLIKE_ID)))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.code() == 204) {
                                unlikecount--;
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
     * Flag lookup for info_graph_home that updates only IS_BOOKMARKED and touches no views, so it
     * works without an open sheet. The last result wins, and a count of 0 clears the flag.
     */
    private void loadBookmarkFlag() {
        Log.d(TAG, "loadBookmarkFlag: ");
        callBookmarkFlagApi().enqueue(new Callback<FlagItem>() {
            @Override
            public void onResponse(Call<FlagItem> call, Response<FlagItem> response) {
                try {
                    FlagItem flagItem = response.body();
                    int count = flagItem.getCount();
                    try {
                        if (count > 0) {
                            List<FlagResult> results = fetchResults(response);
                            for (FlagResult result : results) {
                                IS_BOOKMARKED = result.getBookmarkFlag();
                            }
                        } else if (count == 0) {
                            System.out.print("******************** Getting Flag value********************");
                            IS_BOOKMARKED = false;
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
     * Queries the bookmark-icon item rather than the overflow item.
     */
    private Call<FlagItem> callBookmarkFlagApi() {
        return infographService.getFlagValue(token, u_id, String.valueOf(info_graph_home));
    }

    /**
     * Home version of loadBookmarkAudit. It audits info_graph_home, stores the uauId under
     * BOOKMARK_USER_AU_ID and then calls saveHomeBookmark.
     */
    private void loadHomeBookmarkAudit() {
        Log.d(TAG, "loadHomeBookmarkAudit: ");
        callHomeBookmarkAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem auditItem = response.body();
                    Utils.setValueInSharedPreference(context, BOOKMARK_USER_AU_ID, String.valueOf(auditItem.getUauId()));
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
     * Sends info_graph_home together with the shared page, position, origin and rota order fields;
     * origin here is the overflow field, not origin_home.
     */
    private Call<AuditItem> callHomeBookmarkAuditApi() {
        return auditService.saveBookmarkAudit(token,bookmark_audit_type, u_id, bookmark_au_id, e_id, users, String.valueOf(info_graph_home), page_number, position1, origin, rota_order);
    }

    /**
     * Any response leads to loadBookmarkFlag, which updates IS_BOOKMARKED for the home item.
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
        return infographService.saveBookmark(
                Utils.getValueFromSharedPreference(context, BOOKMARK_USER_AU_ID),
                u_id, String.valueOf(info_graph_home),token);
    }

    /**
     * Records the unbookmark audit for the bookmark-icon tap. The response is not read, and only a
     * failure shows a toast.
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
     * Uses origin_home, which the bookmark-icon tap sets to "Bookmark_Page".
     */
    private Call<AuditItem> callHomeUnBookmarkAuditApi() {
        return auditService.saveBookmarkAudit(token,unbookmark_audit_type, u_id, unbookmark_au_id, e_id, users, String.valueOf(info_graph_home), page_number, position1, origin_home, rota_order);
    }

    /**
     * Looks up the bookmark id of info_graph_home. Only a positive count stores the first bmId
     * under BOOKMARK_ID and deletes it; a zero count logs the response code and a negative one
     * does nothing.
     */
    private void loadHomeBookmarkId() {
        Log.d(TAG, "GettingBookmarkId: ");
        callHomeBookmarkIdApi().enqueue(new Callback<BookmarkItem>() {
            @Override
            public void onResponse(Call<BookmarkItem> call, Response<BookmarkItem> response) {
                try {
                    BookmarkItem bookmarkItem = response.body();
                    int count = bookmarkItem.getCount();
                    if (count > 0) {
                        List<BookmarkResult> bookmarkResults = bookmarkItem.getResults();
                        Utils.setIntValueInSharedPreference(context, BOOKMARK_ID, bookmarkResults.get(0).getBmId());
                        Log.d(TAG, "BookmarkId:-" + Utils.getIntValueFromSharedPreference(context, BOOKMARK_ID));
                        saveHomeUnBookmark();
                    } else if (count == 0) {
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
        return infographService.getBookmarkId(u_id, String.valueOf(info_graph_home),token);
    }

    /**
     * Deletes the bookmark whose id loadHomeBookmarkId has just stored. The reply is not
     * inspected, and the row was already removed from the list at tap time.
     */
    private void saveHomeUnBookmark() {
        Log.d(TAG, "saveUnBookmark: ");
        infographService.deleteBookmark(
                Utils.getIntValueFromSharedPreference(context, String.valueOf(BOOKMARK_ID)))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e(TAG, "Exception" + t.getMessage());
                        Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    //view holder for AdMob native ad
    public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {

        /**
         * adView is the UnifiedNativeAdView that is added back to cardView once an ad loads; the
         * other fields are the asset views registered with it.
         */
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

        /**
         * Views come from ad_unified. ad_media uses the fully qualified Google MediaView class
         * because the Facebook MediaView is also imported.
         */
        public UnifiedNativeAdViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.adCardView);
            adView = view.findViewById(R.id.ad_view);
            // The MediaView will display a video asset if one is present in the ad, and the
            // first image asset otherwise.
            ad_media = (com.google.android.gms.ads.formats.MediaView) view.findViewById(R.id.ad_media);
            // Register the view used for each individual asset.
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

    //view holder for Facebook native ad
    private static class AdHolder extends RecyclerView.ViewHolder {

        /**
         * Views of the Facebook native_ad layout. ivAdIcon is a MediaView, which is the type
         * passed as the icon view to registerViewForInteraction.
         */
        private NativeAdLayout nativeAdLayout;
        private MediaView mvAdMedia;
        private TextView tvAdTitle;
        private TextView tvAdSocialContext;
        private TextView tvAdBody;
        private AppCompatButton btnAdCallToAction;
        private LinearLayout adChoicesContainer;
        private TextView tvAdSponsoredLabel;
        private MediaView ivAdIcon;

        /**
         * Views are looked up once. adChoicesContainer is cleared on every bind before a new
         * AdOptionsView goes in.
         */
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
