/*
 * Binds a paged list of user-uploaded infographic results to cards in a RecyclerView, with an
 * optional loading row at the end, and wires each card to the server actions around it. Tapping a
 * card's image routes by its c_id to a slider, web or detail fragment through HomeActivity. The
 * card's bookmark icon toggles a bookmark directly, and the overflow icon opens a bottom sheet
 * with details, like, unlike, bookmark, similar-items and follow actions. Each action is a chain
 * of Retrofit callbacks: an audit call whose returned id is parked in shared preferences before
 * the save call that reads it, or an id lookup before a delete, and then a flag fetch that
 * refreshes the static like, unlike and bookmark flags in DataConstants. The ids, counts and
 * paging values these calls send sit in adapter fields that each bind and click overwrite, so they
 * describe the card tapped most recently rather than any one row.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.weldadex.model.get_user_uploaded_image_model.CustomMetaTag;
import com.weldadex.model.get_user_uploaded_image_model.Entity;
import com.weldadex.model.get_user_uploaded_image_model.GeoPolitical;
import com.weldadex.model.get_user_uploaded_image_model.Topic;
import com.weldadex.model.get_user_uploaded_image_model.UserUploadedInfographResult;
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

public class UserUploadedInfographAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private static final String TAG = "UserUploadedAdapter";

    /**
     * Backing list shared by every row. When isLoadingAdded is true its last element is a
     * placeholder result that is drawn as the loading row instead of a card.
     */
    private List<UserUploadedInfographResult> userUploadedInfographResultList;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any other
     * value would leave onCreateViewHolder returning null.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;

    /**
     * Set by addLoadingFooter and cleared by removeLoadingFooter and clear; getItemViewType reads
     * it to decide whether the last position is the loading row.
     */
    private boolean isLoadingAdded = false;
    /**
     * Bottom-sheet views. They are reassigned each time a sheet is opened, and the loadFlag
     * callback paints icons into iv_like, iv_unlike and iv_bookmark, so these always refer to the
     * most recently opened sheet.
     */
    private LinearLayout imageDetailsLayout, likeLayout, unlikeLayout, bookmarkLayout, similarInfographLayout, saveLayout;
    private ImageView iv_like, iv_unlike, iv_bookmark;
    private TextView textViewDetails, textLike, textUnlike, textBookmark, textSimilarInfograph, textFollow, sourceName;
    private Button b1;
    /**
     * Retrofit service proxies, rebuilt on every bind; the click handlers and callbacks use
     * whichever instances the latest bind created.
     */
    private InfographService infographService;
    private AuditService auditService;
    private Context context;
    private CircularImageView circularImageView;
    /**
     * Request parameters shared by all audit and save calls. token and the user ids are reset on
     * every bind; page_number, position1, origin and rota_order are set by the card or sheet click
     * that starts a chain.
     */
    private String token, users, u_id, e_id, like_au_id, unlike_au_id, bookmark_au_id, unbookmark_au_id, like_audit_type, unlike_audit_type, bookmark_audit_type, unbookmark_audit_type, page_number, position1, origin, rota_order;
    /**
     * info_graph is the infographic whose sheet was opened last, and info_graph_home the one whose
     * card bookmark icon was tapped last. likecount and unlikecount are seeded from the sheet's
     * row and adjusted by like and unlike calls made from that sheet.
     */
    private int info_graph, source_id, likecount, unlikecount, info_graph_home;
    /**
     * The sheet opened last; navigation actions dismiss this instance.
     */
    private BottomSheetDialog mDialog;
    /**
     * external_host is the external URL's host shown as the sheet's source name; both hosts are
     * reset to null before each sheet opens.
     */
    private String source_url = null, external_host, source_host;
    /**
     * Tag lists handed to the detail fragments. Each is rebuilt per navigation click and stays
     * null when the row has no entries of that kind.
     */
    private List<String> topicsList;
    private List<String> geoPoliticalList;
    private List<String> entityList;
    private List<String> customMetaTagsList;
    /**
     * First topic of the row being bound, shown as the card subtitle.
     */
    private String topic_code;

    /**
     * The context also serves for resources, toasts and shared preferences. Navigation casts it to
     * HomeActivity, so any other context type makes those clicks throw ClassCastException.
     */
    public UserUploadedInfographAdapter(Context context) {
        this.context = context;
        userUploadedInfographResultList = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy; edits made through it reach the RecyclerView only if the
     * caller notifies the adapter itself.
     */
    public List<UserUploadedInfographResult> getUserUploadedInfographResultList() {
        return userUploadedInfographResultList;
    }

    /**
     * Swaps the list reference without any notify call and without touching isLoadingAdded; if
     * that flag is still true, the new list's last element is drawn as the loading row.
     */
    public void setUserUploadedInfographResultList(List<UserUploadedInfographResult> userUploadedInfographResultList) {
        this.userUploadedInfographResultList = userUploadedInfographResultList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a view type other than ITEM or LOADING, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                // attachToRoot is false because RecyclerView attaches the row view itself; the
                // parent is still passed so the layout params resolve.
                View v2 = inflater.inflate(R.layout.row_load, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
        }
        return viewHolder;
    }

    /**
     * Inflates the card layout for ITEM rows and wraps it in ImageVH, which caches the card's
     * views once per holder.
     */
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.image_card, parent, false);
        viewHolder = new ImageVH(v1);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // The device token is re-read from shared preferences on every bind, so a changed MAC_ID
        // value reaches the next calls once any row binds again. All three user ids take the same
        // anonymous-user value.
        token = Utils.getValueFromSharedPreference(context, DataConstants.MAC_ID);
        users = String.valueOf(DataConstants.USER_ANNOM);
        u_id = String.valueOf(DataConstants.USER_ANNOM);
        e_id = String.valueOf(DataConstants.USER_ANNOM);
        // Each audit id and its matching audit type are set to the same DataConstants value, pair
        // by pair.
        like_au_id = DataConstants.AUDIT_LIKE_INFOGRAPH;
        unlike_au_id = DataConstants.AUDIT_UNLIKE_INFOGRAPH;
        bookmark_au_id = DataConstants.AUDIT_BOOKMARK_INFOGRAPH;
        unbookmark_au_id = DataConstants.AUDIT_UNBOOKMARK_INFOGRAPH;
        like_audit_type = DataConstants.AUDIT_LIKE_INFOGRAPH;
        unlike_audit_type = DataConstants.AUDIT_UNLIKE_INFOGRAPH;
        bookmark_audit_type = DataConstants.AUDIT_BOOKMARK_INFOGRAPH;
        unbookmark_audit_type = DataConstants.AUDIT_UNBOOKMARK_INFOGRAPH;

        // New service proxies replace the previous ones on each bind; they carry no per-row state.
        infographService = WeldaDexApi.getClient().create(InfographService.class);
        auditService = WeldaDexApi.getClient().create(AuditService.class);
        final UserUploadedInfographResult userUploadedInfographResult = userUploadedInfographResultList.get(position);

        // Footer rows need no binding: LoadingVH holds only the inflated progress layout.
        if (getItemViewType(position) == ITEM) {

            // ITEM holders are always built as ImageVH in onCreateViewHolder, so this cast matches
            // the view type checked above.
            final ImageVH imageVH = (ImageVH) holder;


            // A null cId skips both branches, so a recycled holder keeps whatever promoted-badge
            // visibility its previous row left.
            if (userUploadedInfographResultList.get(position).getCId() != null) {

                try {
                    //View is visible only when the image is promoted.
                    if (userUploadedInfographResultList.get(position).getCId() == 2) {

                        imageVH.promoted.setVisibility(View.VISIBLE);

                    } else {
                        imageVH.promoted.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                    e.printStackTrace();

                }
            }


            // Filled icon for a bookmarked row, outline for one that is not. A null flag skips
            // this, leaving the recycled holder's previous icon.
            if (userUploadedInfographResultList.get(position).getBookmarkFlag() != null) {
                try {
                    if (userUploadedInfographResultList.get(position).getBookmarkFlag()) {
                        imageVH.civ.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_24dp));

                    } else {
                        imageVH.civ.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_border_black_tint_24dp));

                    }
                } catch (Exception e) {

                    e.printStackTrace();

                }
            }

            // Cleared first so a row without topics does not reuse the topic of the row bound
            // before it.
            topic_code = null;
            if (userUploadedInfographResultList.get(position).getTopic() != null) {

                List<Topic> topic = userUploadedInfographResultList.get(position).getTopic();
                try {
                    if (!topic.isEmpty()) {
                        // Only the first topic is shown. A row with a null or empty topic list
                        // shows no subtitle.
                        topic_code = topic.get(0).getTopic();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }


            // A null name skips the update, so the title keeps the recycled holder's text.
            if (userUploadedInfographResultList.get(position).getName() != null) {
                try {
                    imageVH.title.setText(userUploadedInfographResultList.get(position).getName());
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            // A null topic_code sets empty text on the subtitle view.
            imageVH.subtitle.setText(topic_code);


            // Toggles the bookmark straight from the card, using the row's cached flag to choose
            // between the add and remove chains.
            imageVH.civ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // getIId is unboxed into an int here, so it must be non-null for this click to
                    // proceed.
                    info_graph_home = userUploadedInfographResultList.get(position).getIId();
                    position1 = "" + position;
                    // Pages hold 20 rows, so position 45 gives page 3; see getPageNumber.
                    page_number = String.valueOf(getPageNumber(position));
                    rota_order = String.valueOf(userUploadedInfographResultList.get(position).getRotaOrder());
                    origin = "User_profile_Page";
                    Log.d(TAG, "Infograph Id:-" + info_graph_home);
                    // Enqueued before the choice below but not awaited: it refreshes the static
                    // IS_BOOKMARKED for info_graph_home, while the branch uses the row's own flag.
                    loadBookmarkFlag();
                    // A null flag counts as not bookmarked. Example: flag null, so the filled icon
                    // is drawn, the add chain starts and the flag becomes true.
                    if (Boolean.TRUE.equals(userUploadedInfographResultList.get(position).getBookmarkFlag())) {
                        imageVH.civ.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_border_black_tint_24dp));
                        // Looks up the bookmark id, deletes it, and only after a 204 sends the
                        // unbookmark audit and refreshes the flag.
                        loadHomeBookmarkId();
                    } else {
                        imageVH.civ.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_24dp));
                        // Sends the bookmark audit, stores its id, then saves the bookmark and
                        // refreshes the flag.
                        loadHomeBookmarkAudit();
                    }
                    // The row's flag is flipped at once to match the new icon, so the next bind
                    // draws the same state even before the server replies.
                    userUploadedInfographResultList.get(position).setBookmarkFlag(!Boolean.TRUE.equals(userUploadedInfographResultList.get(position).getBookmarkFlag()));

                }
            });

            // Opens the bottom sheet for this row after copying its ids, counts and paging values
            // into the shared fields every sheet action sends.
            imageVH.overflow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.e("page", "gettingposition:-" + position + "page_number:-" + getPageNumber(position));

                    // The sheet fields are refreshed from this row on every click. A missing count
                    // or id is stored as 0.
                    try {
                        likecount = userUploadedInfographResultList.get(position).getLikecount() != null ? userUploadedInfographResultList.get(position).getLikecount() : 0;
                        unlikecount = userUploadedInfographResultList.get(position).getUnlikeCount() != null ? userUploadedInfographResultList.get(position).getUnlikeCount() : 0;
                        position1 = "" + position;
                        page_number = String.valueOf(getPageNumber(position));
                        rota_order = String.valueOf(userUploadedInfographResultList.get(position).getRotaOrder());
                        // This origin is sent with every audit call from this sheet and put into
                        // the details bundle.
                        origin = "Bottom_Sheet_Saved_sources_Page";
                        source_id = userUploadedInfographResultList.get(position).getSourceId() != null ? userUploadedInfographResultList.get(position).getSourceId() : 0;
                        Log.e(TAG, "source_id" + source_id);
                        info_graph = userUploadedInfographResultList.get(position).getIId() != null ? userUploadedInfographResultList.get(position).getIId() : 0;
                        Log.e(TAG, "infograph_id" + info_graph);
                        source_url = userUploadedInfographResultList.get(position).getSourceURL();
                        Log.e(TAG, "source_url:-" + source_url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Reset so a row without a URL does not show or log the host of an earlier
                    // row.
                    external_host = null;
                    source_host = null;
                    if(userUploadedInfographResultList.get(position).getExternalUrl()!=null){

                        try {

                            URL url = null;
                            url = new URL(userUploadedInfographResultList.get(position).getExternalUrl());
                            external_host = url.getHost().replace("www.", "");
                            Log.d("Host", "Third party external url " + external_host);

                        } catch (MalformedURLException e) {
                            // A malformed URL leaves external_host null, which the sheet shows as
                            // empty text.
                            e.printStackTrace();
                        }

                    }

                    if (userUploadedInfographResultList.get(position).getSourceURL() != null) {

                        try {
                            URL url = null;
                            url = new URL(userUploadedInfographResultList.get(position).getSourceURL());
                            // source_host follows the same rule as external_host and stays null
                            // when the URL cannot be parsed.
                            source_host = url.getHost().replace("www.","");
                            Log.d("Host", "Third party source url " + source_host);

                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }

                    }

                    // Refreshes the static like, unlike and bookmark flags for info_graph; its
                    // callback paints into the iv_like, iv_unlike and iv_bookmark fields assigned
                    // below.
                    loadFlag();
                    // A new dialog per click; mDialog then points at it for the dismiss calls in
                    // the navigation handlers.
                    mDialog = new BottomSheetDialog(context);
                    Window window = mDialog.getWindow();
                    // Anchors the sheet window to the bottom and lets it span the full width and
                    // height.
                    window.setGravity(Gravity.BOTTOM);
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    // Inflated without a parent since the dialog becomes its parent through
                    // setContentView below.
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
                    // external_host comes from getExternalUrl, not from the source URL.
                    sourceName.setText(external_host);

                    // Rebuilds the row's tag lists, then opens the fragment matching its c_id and
                    // closes the sheet.
                    imageDetailsLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Log.e("page", "gettingposition:-" + position + "page_number:-" + getPageNumber(position));
                            // Cleared so tags of a card opened earlier are never sent for this
                            // one.
                            topicsList = null;
                            geoPoliticalList = null;
                            entityList = null;
                            customMetaTagsList = null;

                            if (userUploadedInfographResultList.get(position).getTopic() != null) {

                                List<Topic> topic = userUploadedInfographResultList.get(position).getTopic();
                                try {
                                    if (!topic.isEmpty()) {
                                        // Each tag list is rebuilt only when its source list is
                                        // non-empty. A row without topics, geopolitical codes,
                                        // entities or custom tags passes on null.
                                        topicsList = new ArrayList<String>();
                                        for (int i = 0; i < topic.size(); i++) {
                                            topicsList.add(topic.get(i).getTopic());
                                        }
                                        Log.e("Topics", "topics value" + String.valueOf(topicsList));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }

                            }

                            // Keeps every geopolitical code except the default marker, in order.
                            // Example: codes IN, the default marker, US give [IN, US], since the
                            // marker is never added and removing it finds no entry.
                            if (userUploadedInfographResultList.get(position).getGeoPolitical() != null) {

                                List<GeoPolitical> geoPolitical = userUploadedInfographResultList.get(position).getGeoPolitical();
                                try {
                                    if (!geoPolitical.isEmpty()) {
                                        geoPoliticalList = new ArrayList<String>();
                                        geoPoliticalList.clear();
                                        for (int i = 0; i < geoPolitical.size(); i++) {

                                            // A null code makes equals throw; the catch below then
                                            // keeps only the codes collected before it.
                                            if (geoPolitical.get(i).getGpCode().equals("Default  / All GPIDs")) {

                                                geoPoliticalList.remove(geoPolitical.get(i).getGpCode());

                                            } else {

                                                geoPoliticalList.add(geoPolitical.get(i).getGpCode());

                                            }
                                        }
                                        Log.e(TAG, "Geopolitical value:-" + String.valueOf(geoPoliticalList));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }

                            }

                            // Entity codes are copied in their original order; an exception
                            // partway leaves the partial list.
                            if (userUploadedInfographResultList.get(position).getEntity() != null) {

                                List<Entity> entity = userUploadedInfographResultList.get(position).getEntity();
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

                            // Custom tag strings are copied in order, with the same partial-list
                            // result on an exception.
                            if (userUploadedInfographResultList.get(position).getCustomMetaTags() != null) {

                                List<CustomMetaTag> customMetaTags = userUploadedInfographResultList.get(position).getCustomMetaTags();
                                try {
                                    if (!customMetaTags.isEmpty()) {
                                        customMetaTagsList = new ArrayList<>();
                                        customMetaTagsList.clear();
                                        for (int i = 0; i < customMetaTags.size(); i++) {
                                            customMetaTagsList.add(customMetaTags.get(i).getCustomMetaTags());
                                        }
                                        Log.e(TAG, " Custome Meta  value:-" + String.valueOf(customMetaTagsList));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }

                            }


                            // Integer.valueOf(3).equals tolerates a null cId, which falls through
                            // to the last branch.
                            if (Integer.valueOf(3).equals(userUploadedInfographResultList.get(position).getCId())) {

                                final Bundle bundle = new Bundle();

                                // i_id, c_id and source_id come from the row's Integer getters and
                                // are unboxed here, so they must be non-null on this path.
                                bundle.putInt("i_id", userUploadedInfographResultList.get(position).getIId());
                                bundle.putDouble("rating", userUploadedInfographResultList.get(position).getRating());
                                bundle.putInt("c_id", userUploadedInfographResultList.get(position).getCId());
                                bundle.putInt("minutes_to_read", userUploadedInfographResultList.get(position).getMinutesToRead());
                                bundle.putInt("RotaOrder", userUploadedInfographResultList.get(position).getRotaOrder());
                                bundle.putInt("position", position);
                                bundle.putInt("page_number", getPageNumber(position));
                                bundle.putString("origin", origin);
                                bundle.putString("uploaded_by", userUploadedInfographResultList.get(position).getUploadedBy());
                                bundle.putString("user_device_id", userUploadedInfographResultList.get(position).getUserDeviceId());
                                bundle.putInt("viewCount", userUploadedInfographResultList.get(position).getViewCount());
                                // Uses the sheet's counters, which include any like or unlike
                                // already saved or removed from this sheet; a like saved from a
                                // count of 5 sends 6.
                                bundle.putInt("likecount", likecount);
                                bundle.putInt("unlikeCount", unlikecount);
                                bundle.putInt("shareCount", userUploadedInfographResultList.get(position).getShareCount());
                                bundle.putInt("source_id", userUploadedInfographResultList.get(position).getSourceId());
                                bundle.putString("hash_id", userUploadedInfographResultList.get(position).getHashId());
                                bundle.putString("share_url", userUploadedInfographResultList.get(position).getShareUrl());
                                bundle.putString("share_string", userUploadedInfographResultList.get(position).getShareString());
                                bundle.putString("source_URL", userUploadedInfographResultList.get(position).getSourceURL());
                                bundle.putString("internal_url", userUploadedInfographResultList.get(position).getInternalUrl());
                                bundle.putString("description", userUploadedInfographResultList.get(position).getDescription());
                                bundle.putString("name", userUploadedInfographResultList.get(position).getName());
                                bundle.putString("external_url", userUploadedInfographResultList.get(position).getExternalUrl());
                                bundle.putString("mtcode", userUploadedInfographResultList.get(position).getMtcode());
                                bundle.putString("content_type", userUploadedInfographResultList.get(position).getContentType());
                                bundle.putString("date_created", String.valueOf(userUploadedInfographResultList.get(position).getDateCreated()));
                                // The lists are ArrayLists or null; putSerializable stores null as
                                // is, and the fragment receives null for absent tags.
                                bundle.putSerializable("topics", (Serializable) topicsList);
                                bundle.putSerializable("geopolitical", (Serializable) geoPoliticalList);
                                bundle.putSerializable("entity", (Serializable) entityList);
                                bundle.putSerializable("customTag", (Serializable) customMetaTagsList);

                                final SliderImageFragment fragment = new SliderImageFragment();
                                fragment.setArguments(bundle);

                                ((HomeActivity) context).loadFragment(fragment);

                                // Dismissed only after loadFragment is called, so the sheet closes
                                // behind the new fragment.
                                mDialog.dismiss();

                            } else if (Integer.valueOf(2).equals(userUploadedInfographResultList.get(position).getCId())) {

                                final Bundle bundle = new Bundle();

                                // Any exception while filling the bundle skips navigation and
                                // leaves the sheet open.
                                try {

                                    bundle.putInt("i_id", userUploadedInfographResultList.get(position).getIId());
                                    bundle.putString("external_url", userUploadedInfographResultList.get(position).getExternalUrl());
                                    bundle.putString("source_url", userUploadedInfographResultList.get(position).getSourceURL());
                                    bundle.putInt("RotaOrder", userUploadedInfographResultList.get(position).getRotaOrder());
                                    bundle.putInt("position", position);
                                    bundle.putInt("page_number", getPageNumber(position));
                                    bundle.putString("origin", origin);

                                    final WebFragment fragment = new WebFragment();
                                    fragment.setArguments(bundle);
                                    ((HomeActivity) context).loadFragment(fragment);
                                    mDialog.dismiss();
                                } catch (Exception e) {

                                    e.printStackTrace();

                                }

                            } else {

                                // Also taken when cId is null; c_id is then simply absent from the
                                // bundle.
                                final Bundle bundle = new Bundle();
                                bundle.putInt("i_id", userUploadedInfographResultList.get(position).getIId());
                                bundle.putDouble("rating", userUploadedInfographResultList.get(position).getRating());
                                if (userUploadedInfographResultList.get(position).getCId() != null)
                                    bundle.putInt("c_id", userUploadedInfographResultList.get(position).getCId());
                                bundle.putInt("minutes_to_read", userUploadedInfographResultList.get(position).getMinutesToRead());
                                bundle.putInt("RotaOrder", userUploadedInfographResultList.get(position).getRotaOrder());
                                bundle.putInt("position", position);
                                bundle.putInt("page_number", getPageNumber(position));
                                bundle.putString("origin", origin);
                                bundle.putString("uploaded_by", userUploadedInfographResultList.get(position).getUploadedBy());
                                bundle.putString("user_device_id", userUploadedInfographResultList.get(position).getUserDeviceId());
                                bundle.putInt("viewCount", userUploadedInfographResultList.get(position).getViewCount());
                                bundle.putInt("likecount", likecount);
                                bundle.putInt("unlikeCount", unlikecount);
                                bundle.putInt("shareCount", userUploadedInfographResultList.get(position).getShareCount());
                                bundle.putInt("source_id", userUploadedInfographResultList.get(position).getSourceId());
                                bundle.putString("hash_id", userUploadedInfographResultList.get(position).getHashId());
                                bundle.putString("share_url", userUploadedInfographResultList.get(position).getShareUrl());
                                bundle.putString("share_string", userUploadedInfographResultList.get(position).getShareString());
                                bundle.putString("source_URL", userUploadedInfographResultList.get(position).getSourceURL());
                                bundle.putString("internal_url", userUploadedInfographResultList.get(position).getInternalUrl());
                                bundle.putString("description", userUploadedInfographResultList.get(position).getDescription());
                                bundle.putString("name", userUploadedInfographResultList.get(position).getName());
                                bundle.putString("external_url", userUploadedInfographResultList.get(position).getExternalUrl());
                                bundle.putString("mtcode", userUploadedInfographResultList.get(position).getMtcode());
                                bundle.putString("content_type", userUploadedInfographResultList.get(position).getContentType());
                                bundle.putString("date_created", String.valueOf(userUploadedInfographResultList.get(position).getDateCreated()));
                                bundle.putSerializable("topics", (Serializable) topicsList);
                                bundle.putSerializable("geopolitical", (Serializable) geoPoliticalList);
                                bundle.putSerializable("entity", (Serializable) entityList);
                                bundle.putSerializable("customTag", (Serializable) customMetaTagsList);


                                final Image_Detail_Fragment fragment = new Image_Detail_Fragment();
                                fragment.setArguments(bundle);
                                ((HomeActivity) context).loadFragment(fragment);
                                mDialog.dismiss();
                            }


                        }
                    });

                    // Like toggle driven by the static flags that loadFlag set: neither flag set
                    // adds a like; liked removes it; unliked adds a like and removes the unlike.
                    // With both flags true no call is made.
                    likeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (!DataConstants.IS_LIKED && !DataConstants.IS_UNLIKED) {
                                loadLikeAudit();
                            } else if (DataConstants.IS_LIKED && !DataConstants.IS_UNLIKED) {
                                loadLikeId();
                            } else if (!DataConstants.IS_LIKED && DataConstants.IS_UNLIKED) {
                                // Both chains are enqueued together and finish in any order; each
                                // ends in loadFlag, so the last to finish sets the icons.
                                loadLikeAudit();
                                loadUnlikeId();
                            }
                        }
                    });

                    // Mirror of the like toggle: neither flag adds an unlike; liked adds an unlike
                    // and removes the like; unliked removes the unlike; both set does nothing.
                    unlikeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (!DataConstants.IS_LIKED && !DataConstants.IS_UNLIKED) {
                                loadUnlikeAudit();
                            } else if (DataConstants.IS_LIKED && !DataConstants.IS_UNLIKED) {
                                loadUnlikeAudit();
                                loadLikeId();
                            } else if (!DataConstants.IS_LIKED && DataConstants.IS_UNLIKED) {
                                loadUnlikeId();
                            }

                        }
                    });

                    // Not bookmarked runs audit then save. Bookmarked looks up and deletes the
                    // bookmark while separately sending the unbookmark audit, which does not wait
                    // for the delete.
                    bookmarkLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!DataConstants.IS_BOOKMARKED) {
                                loadBookmarkAudit();
                            } else if (DataConstants.IS_BOOKMARKED) {
                                loadBookmarkId();
                                loadUnBookmarkAudit();
                            }
                        }
                    });

                    // Opens the similar-items fragment. Unlike the details path, it sends the
                    // row's own like and unlike counts and no tag lists.
                    similarInfographLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Log.e("page", "gettingposition:-" + position + "page_number:-" + getPageNumber(position));

                            final Bundle bundle = new Bundle();
                            // These putInt calls unbox the row's Integer getters; c_id alone is
                            // guarded, so the others must be non-null.
                            bundle.putInt("i_id", userUploadedInfographResultList.get(position).getIId());
                            bundle.putDouble("rating", userUploadedInfographResultList.get(position).getRating());
                            if (userUploadedInfographResultList.get(position).getCId() != null)
                                bundle.putInt("c_id", userUploadedInfographResultList.get(position).getCId());
                            bundle.putInt("minutes_to_read", userUploadedInfographResultList.get(position).getMinutesToRead());
                            bundle.putInt("RotaOrder", userUploadedInfographResultList.get(position).getRotaOrder());
                            bundle.putInt("position", position);
                            bundle.putInt("page_number", getPageNumber(position));
                            bundle.putString("origin", origin);
                            bundle.putInt("viewCount", userUploadedInfographResultList.get(position).getViewCount());
                            bundle.putInt("likecount", userUploadedInfographResultList.get(position).getLikecount());
                            bundle.putInt("unlikeCount", userUploadedInfographResultList.get(position).getUnlikeCount());
                            bundle.putInt("shareCount", userUploadedInfographResultList.get(position).getShareCount());
                            bundle.putInt("source_id", userUploadedInfographResultList.get(position).getSourceId());
                            bundle.putString("hash_id", userUploadedInfographResultList.get(position).getHashId());
                            bundle.putString("share_url", userUploadedInfographResultList.get(position).getShareUrl());
                            bundle.putString("share_string", userUploadedInfographResultList.get(position).getShareString());
                            bundle.putString("source_URL", userUploadedInfographResultList.get(position).getSourceURL());
                            bundle.putString("internal_url", userUploadedInfographResultList.get(position).getInternalUrl());
                            bundle.putString("description", userUploadedInfographResultList.get(position).getDescription());
                            bundle.putString("name", userUploadedInfographResultList.get(position).getName());
                            bundle.putString("external_url", userUploadedInfographResultList.get(position).getExternalUrl());
                            bundle.putString("mtcode", userUploadedInfographResultList.get(position).getMtcode());
                            bundle.putString("content_type", userUploadedInfographResultList.get(position).getContentType());
                            bundle.putString("date_created", String.valueOf(userUploadedInfographResultList.get(position).getDateCreated()));
                            final SimilarInfographicsFragment fragment = new SimilarInfographicsFragment();
                            fragment.setArguments(bundle);
                            ((HomeActivity) context).loadFragment(fragment);
                            mDialog.dismiss();
                        }
                    });

                    // Follows the source whose id was stored when this sheet opened.
                    saveLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            saveFollow();
                        }
                    });


                    // Content is set only after every listener is attached, then the sheet is
                    // shown.
                    mDialog.setContentView(sheetView);
                    mDialog.show();
                }
            });


            // Same routing as the sheet's details action, but origin is fixed for the profile
            // page, the counts come from the row, and there is no sheet to dismiss.
            imageVH.wrapContentDraweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.e("page", "gettingposition:-" + position + "page_number:-" + getPageNumber(position));
                    // Cleared so a card opened earlier does not pass its tags to this one.
                    topicsList = null;
                    geoPoliticalList = null;
                    entityList = null;
                    customMetaTagsList = null;

                    if (userUploadedInfographResultList.get(position).getTopic() != null) {

                        List<Topic> topic = userUploadedInfographResultList.get(position).getTopic();
                        try {
                            if (!topic.isEmpty()) {
                                topicsList = new ArrayList<String>();
                                for (int i = 0; i < topic.size(); i++) {
                                    topicsList.add(topic.get(i).getTopic());
                                }
                                Log.e("Topics", "topics value" + String.valueOf(topicsList));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }

                    // Keeps every code but the default marker, in order; a null code throws into
                    // the catch, leaving the codes gathered so far.
                    if (userUploadedInfographResultList.get(position).getGeoPolitical() != null) {

                        List<GeoPolitical> geoPolitical = userUploadedInfographResultList.get(position).getGeoPolitical();
                        try {
                            if (!geoPolitical.isEmpty()) {
                                geoPoliticalList = new ArrayList<String>();
                                geoPoliticalList.clear();
                                for (int i = 0; i < geoPolitical.size(); i++) {

                                    if (geoPolitical.get(i).getGpCode().equals("Default  / All GPIDs")) {

                                        geoPoliticalList.remove(geoPolitical.get(i).getGpCode());

                                    } else {

                                        geoPoliticalList.add(geoPolitical.get(i).getGpCode());

                                    }
                                }
                                Log.e(TAG, "Geopolitical value:-" + String.valueOf(geoPoliticalList));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }

                    // Entity codes are copied in order; absent or empty source leaves entityList
                    // null.
                    if (userUploadedInfographResultList.get(position).getEntity() != null) {

                        List<Entity> entity = userUploadedInfographResultList.get(position).getEntity();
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

                    // Custom tags are copied in order; absent or empty source leaves
                    // customMetaTagsList null.
                    if (userUploadedInfographResultList.get(position).getCustomMetaTags() != null) {

                        List<CustomMetaTag> customMetaTags = userUploadedInfographResultList.get(position).getCustomMetaTags();
                        try {
                            if (!customMetaTags.isEmpty()) {
                                customMetaTagsList = new ArrayList<>();
                                customMetaTagsList.clear();
                                for (int i = 0; i < customMetaTags.size(); i++) {
                                    customMetaTagsList.add(customMetaTags.get(i).getCustomMetaTags());
                                }
                                Log.e(TAG, " Custome Meta  value:-" + String.valueOf(customMetaTagsList));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }


                    // A null cId fails both equals checks and opens the detail fragment.
                    if (Integer.valueOf(3).equals(userUploadedInfographResultList.get(position).getCId())) {

                        final Bundle bundle = new Bundle();

                        // Integer getters are unboxed by putInt, so i_id, c_id, likecount,
                        // unlikeCount and source_id must be non-null here.
                        bundle.putInt("i_id", userUploadedInfographResultList.get(position).getIId());
                        bundle.putDouble("rating", userUploadedInfographResultList.get(position).getRating());
                        bundle.putInt("c_id", userUploadedInfographResultList.get(position).getCId());
                        bundle.putInt("minutes_to_read", userUploadedInfographResultList.get(position).getMinutesToRead());
                        bundle.putInt("RotaOrder", userUploadedInfographResultList.get(position).getRotaOrder());
                        bundle.putInt("position", position);
                        bundle.putInt("page_number", getPageNumber(position));
                        bundle.putString("origin", "User_Profile_Page");
                        bundle.putString("uploaded_by", userUploadedInfographResultList.get(position).getUploadedBy());
                        bundle.putString("user_device_id", userUploadedInfographResultList.get(position).getUserDeviceId());
                        bundle.putInt("viewCount", userUploadedInfographResultList.get(position).getViewCount());
                        bundle.putInt("likecount", userUploadedInfographResultList.get(position).getLikecount());
                        bundle.putInt("unlikeCount", userUploadedInfographResultList.get(position).getUnlikeCount());
                        bundle.putInt("shareCount", userUploadedInfographResultList.get(position).getShareCount());
                        bundle.putInt("source_id", userUploadedInfographResultList.get(position).getSourceId());
                        bundle.putString("hash_id", userUploadedInfographResultList.get(position).getHashId());
                        bundle.putString("share_url", userUploadedInfographResultList.get(position).getShareUrl());
                        bundle.putString("share_string", userUploadedInfographResultList.get(position).getShareString());
                        bundle.putString("source_URL", userUploadedInfographResultList.get(position).getSourceURL());
                        bundle.putString("internal_url", userUploadedInfographResultList.get(position).getInternalUrl());
                        bundle.putString("description", userUploadedInfographResultList.get(position).getDescription());
                        bundle.putString("name", userUploadedInfographResultList.get(position).getName());
                        bundle.putString("external_url", userUploadedInfographResultList.get(position).getExternalUrl());
                        bundle.putString("mtcode", userUploadedInfographResultList.get(position).getMtcode());
                        bundle.putString("content_type", userUploadedInfographResultList.get(position).getContentType());
                        bundle.putString("date_created", String.valueOf(userUploadedInfographResultList.get(position).getDateCreated()));
                        bundle.putSerializable("topics", (Serializable) topicsList);
                        bundle.putSerializable("geopolitical", (Serializable) geoPoliticalList);
                        bundle.putSerializable("entity", (Serializable) entityList);
                        bundle.putSerializable("customTag", (Serializable) customMetaTagsList);

                        SliderImageFragment fragment = new SliderImageFragment();
                        fragment.setArguments(bundle);
                        ((HomeActivity) context).loadFragment(fragment);

                    } else if (Integer.valueOf(2).equals(userUploadedInfographResultList.get(position).getCId())) {

                        final Bundle bundle = new Bundle();

                        // An exception while filling the bundle is swallowed and no fragment
                        // opens.
                        try {

                            bundle.putInt("i_id", userUploadedInfographResultList.get(position).getIId());
                            bundle.putString("external_url", userUploadedInfographResultList.get(position).getExternalUrl());
                            bundle.putString("source_url", userUploadedInfographResultList.get(position).getSourceURL());
                            bundle.putInt("RotaOrder", userUploadedInfographResultList.get(position).getRotaOrder());
                            bundle.putInt("position", position);
                            bundle.putInt("page_number", getPageNumber(position));
                            bundle.putString("origin", "User_profile_Page");

                            final WebFragment fragment = new WebFragment();
                            fragment.setArguments(bundle);
                            ((HomeActivity) context).loadFragment(fragment);

                        } catch (Exception e) {

                            e.printStackTrace();

                        }

                    } else {

                        // Also handles null cId, in which case the c_id key is left out.
                        final Bundle bundle = new Bundle();
                        bundle.putInt("i_id", userUploadedInfographResultList.get(position).getIId());
                        bundle.putDouble("rating", userUploadedInfographResultList.get(position).getRating());
                        if (userUploadedInfographResultList.get(position).getCId() != null)
                            bundle.putInt("c_id", userUploadedInfographResultList.get(position).getCId());
                        bundle.putInt("minutes_to_read", userUploadedInfographResultList.get(position).getMinutesToRead());
                        bundle.putInt("RotaOrder", userUploadedInfographResultList.get(position).getRotaOrder());
                        bundle.putInt("position", position);
                        bundle.putInt("page_number", getPageNumber(position));
                        bundle.putString("origin", "User_profile_Page");
                        bundle.putString("uploaded_by", userUploadedInfographResultList.get(position).getUploadedBy());
                        bundle.putString("user_device_id", userUploadedInfographResultList.get(position).getUserDeviceId());
                        bundle.putInt("viewCount", userUploadedInfographResultList.get(position).getViewCount());
                        bundle.putInt("likecount", userUploadedInfographResultList.get(position).getLikecount());
                        bundle.putInt("unlikeCount", userUploadedInfographResultList.get(position).getUnlikeCount());
                        bundle.putInt("shareCount", userUploadedInfographResultList.get(position).getShareCount());
                        bundle.putInt("source_id", userUploadedInfographResultList.get(position).getSourceId());
                        bundle.putString("hash_id", userUploadedInfographResultList.get(position).getHashId());
                        bundle.putString("share_url", userUploadedInfographResultList.get(position).getShareUrl());
                        bundle.putString("share_string", userUploadedInfographResultList.get(position).getShareString());
                        bundle.putString("source_URL", userUploadedInfographResultList.get(position).getSourceURL());
                        bundle.putString("internal_url", userUploadedInfographResultList.get(position).getInternalUrl());
                        bundle.putString("description", userUploadedInfographResultList.get(position).getDescription());
                        bundle.putString("name", userUploadedInfographResultList.get(position).getName());
                        bundle.putString("external_url", userUploadedInfographResultList.get(position).getExternalUrl());
                        bundle.putString("mtcode", userUploadedInfographResultList.get(position).getMtcode());
                        bundle.putString("content_type", userUploadedInfographResultList.get(position).getContentType());
                        bundle.putString("date_created", String.valueOf(userUploadedInfographResultList.get(position).getDateCreated()));
                        bundle.putSerializable("topics", (Serializable) topicsList);
                        bundle.putSerializable("geopolitical", (Serializable) geoPoliticalList);
                        bundle.putSerializable("entity", (Serializable) entityList);
                        bundle.putSerializable("customTag", (Serializable) customMetaTagsList);


                        Image_Detail_Fragment fragment = new Image_Detail_Fragment();
                        fragment.setArguments(bundle);
                        ((HomeActivity) context).loadFragment(fragment);
                    }
                }
            });

            // A null internal URL skips loading, so a recycled holder keeps its previous image.
            if (userUploadedInfographResultList.get(position).getInternalUrl() != null) {

                try {

                    imageVH.wrapContentDraweeView.setImageURI(userUploadedInfographResultList.get(position).getInternalUrl());

                } catch (Exception e) {

                    e.printStackTrace();

                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows rather than throwing.
        return userUploadedInfographResultList == null ? 0 : userUploadedInfographResultList.size();
    }

    @Override
    public long getItemId(int position) {
        // The result's hashCode serves as the id; RecyclerView reads it only when stable ids are
        // enabled, and two equal results would share one.
        return userUploadedInfographResultList.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the loading row. Example: 21 elements with the footer
        // added makes position 20 LOADING and 0 to 19 ITEM.
        return (position == userUploadedInfographResultList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /*
   Helpers
   _________________________________________________________________________________________________
    */

    public void add(UserUploadedInfographResult r) {
        // The new element sits at size - 1, so that index is the one reported inserted.
        userUploadedInfographResultList.add(r);
        notifyItemInserted(userUploadedInfographResultList.size() - 1);
    }

    public void addAll(List<UserUploadedInfographResult> moveResults) {
        // Reports one insertion per element instead of a single range change.
        for (UserUploadedInfographResult result : moveResults) {
            add(result);
        }
    }

    public void remove(UserUploadedInfographResult r) {
        // indexOf matches by equals, so the first equal element is removed; an absent one returns
        // -1 and nothing changes.
        int position = userUploadedInfographResultList.indexOf(r);
        if (position > -1) {
            userUploadedInfographResultList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // The flag is cleared first, and the footer placeholder, being a list element, is removed
        // by the loop like any row.
        isLoadingAdded = false;
        // Removes the head row by row, each with its own removal notice at position 0, until
        // getItemCount reports zero.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    /**
     * Appends an empty result as the placeholder; calling this twice adds two, and only the last
     * is drawn as the loading row.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new UserUploadedInfographResult());
    }

    /**
     * Removes the last element whatever it is, so it must follow addLoadingFooter with no rows
     * added after the placeholder.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // With an empty list this is -1, and getItem(-1) throws IndexOutOfBoundsException.
        int position = userUploadedInfographResultList.size() - 1;
        UserUploadedInfographResult result = getItem(position);

        if (result != null) {
            userUploadedInfographResultList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public UserUploadedInfographResult getItem(int position) {
        return userUploadedInfographResultList.get(position);
    }

    /**
     * Integer division by the page size of 20: positions 0 to 19 give page 1, 20 gives 2, and 45
     * gives 3.
     */
    public int getPageNumber(int position) {

        return position / 20 + 1;
    }

    /**
     * Sends the follow request; a successful reply is ignored and a network failure shows its
     * message in a toast.
     */
    private void saveFollow() {
        callSaveFollowApi().enqueue(new Callback<FollowItem>() {
            @Override
            public void onResponse(Call<FollowItem> call, Response<FollowItem> response) {
            }

            @Override
            public void onFailure(Call<FollowItem> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();

            }


        });
    }

    private Call<FollowItem> callSaveFollowApi() {
        // source_id is the id stored when the sheet opened, or 0 when the row had none; users
        // supplies the user id.
        return infographService.saveFollow(String.valueOf(source_id), users, token);
    }

    /**
     * First step of the like chain: the audit reply's uau id is stored, then saveLike sends it.
     */
    private void loadLikeAudit() {
        Log.d(TAG, "loadLikeAudit: ");
        callLikeAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {

                try {
                    // A null body throws NullPointerException here; it is caught, a toast shows,
                    // and no like is saved.
                    AuditItem auditItem = response.body();
                    int uau_id = auditItem.getUauId();
                    // Shared preferences carry the id to saveLike, which reads it in its own call.
                    Utils.setValueInSharedPreference(context, DataConstants.LIKE_USER_AU_ID, String.valueOf(uau_id));
                    saveLike();

                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Call<AuditItem> callLikeAuditApi() {
        // Every audit call sends the same trailing context: infographic id, page, position, origin
        // and rota order of the last sheet or card click.
        return auditService.saveLikeAudit(token, like_audit_type, u_id, like_au_id, e_id, users, String.valueOf(info_graph), page_number, position1, origin, rota_order);
    }


    /**
     * Saves the like; a successful reply raises likecount by one, and loadFlag then runs whether
     * or not it succeeded.
     */
    private void saveLike() {
        Log.d(TAG, "saveLike: ");
        callSaveLikeApi().enqueue(new Callback<LikeItem>() {
            @Override
            public void onResponse(Call<LikeItem> call, Response<LikeItem> response) {
                try {
                    if (response.isSuccessful()) {
                        // Only a 2xx reply counts; the count is the sheet's field, not the row's
                        // stored count.
                        likecount = likecount + 1;
                    }
                    loadFlag();
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                }


            }

            @Override
            public void onFailure(Call<LikeItem> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Call<LikeItem> callSaveLikeApi() {

        // Sends the uau id loadLikeAudit stored under LIKE_USER_AU_ID.
        return infographService.saveLike(Utils.getValueFromSharedPreference(context, DataConstants.LIKE_USER_AU_ID),
                u_id, String.valueOf(info_graph), token);
    }


    /**
     * Unlike counterpart of loadLikeAudit: stores the audit's uau id under UNLIKE_USER_AU_ID and
     * then calls saveUnlike.
     */
    private void loadUnlikeAudit() {
        Log.d(TAG, "loadUnLikeAudit: ");
        callUnlikeAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem auditItem = response.body();
                    int uau_id = auditItem.getUauId();
                    Utils.setValueInSharedPreference(context, DataConstants.UNLIKE_USER_AU_ID, String.valueOf(uau_id));
                    saveUnlike();

                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Call<AuditItem> callUnlikeAuditApi() {
        return auditService.saveUnlikeAudit(token, unlike_audit_type, u_id, unlike_au_id, e_id, users, String.valueOf(info_graph), page_number, position1, origin, rota_order);
    }


    /**
     * A successful reply raises unlikecount by one; loadFlag runs in either case to repaint the
     * sheet.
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
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<UnlikeItem> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Call<UnlikeItem> callSaveUnlikeApi() {
        return infographService.saveUnlike(Utils.getValueFromSharedPreference(context, DataConstants.UNLIKE_USER_AU_ID),
                u_id, String.valueOf(info_graph), token);
    }

    /**
     * Bookmark counterpart of loadLikeAudit, parking the uau id under BOOKMARK_USER_AU_ID for
     * saveBookmark.
     */
    private void loadBookmarkAudit() {
        Log.d(TAG, "loadBookmarkAudit: ");
        callBookmarkAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem auditItem = response.body();
                    int uau_id = auditItem.getUauId();
                    Utils.setValueInSharedPreference(context, DataConstants.BOOKMARK_USER_AU_ID, String.valueOf(uau_id));
                    saveBookmark();
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Call<AuditItem> callBookmarkAuditApi() {
        return auditService.saveBookmarkAudit(token, bookmark_audit_type, u_id, bookmark_au_id, e_id, users, String.valueOf(info_graph), page_number, position1, origin, rota_order);
    }

    /**
     * Saving a bookmark changes no counter; any reply, successful or not, triggers loadFlag.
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
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<BookmarkItem> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }


        });
    }

    private Call<BookmarkItem> callSaveBookmarkApi() {
        return infographService.saveBookmark(Utils.getValueFromSharedPreference(context, DataConstants.BOOKMARK_USER_AU_ID),
                u_id, String.valueOf(info_graph), token);
    }

    /**
     * Fetches the like, unlike and bookmark flags for info_graph and writes them both to the
     * static DataConstants flags and to the sheet icons.
     */
    private void loadFlag() {

        Log.d(TAG, "loadFlag: ");

        callFlagApi().enqueue(new Callback<FlagItem>() {
                                  @Override
                                  public void onResponse(Call<FlagItem> call, Response<FlagItem> response) {
                                      try {

                                          FlagItem flagItem = response.body();
                                          // A null body throws here and is caught by the outer
                                          // handler, which shows a toast and leaves the flags
                                          // unchanged.
                                          int count = flagItem.getCount();
                                          try {
                                              // With several results the loop runs for each, so
                                              // the last result's flags are the ones kept; a
                                              // negative count matches neither branch and changes
                                              // nothing.
                                              if (count > 0) {

                                                  List<FlagResult> results = fetchResults(response);
                                                  for (FlagResult result : results) {
                                                      // The sheet's like, unlike and bookmark handlers
                                                      // choose their calls from these static values.
                                                      DataConstants.IS_LIKED = result.getLikeFlag();
                                                      DataConstants.IS_UNLIKED = result.getUnlikeFlag();
                                                      DataConstants.IS_BOOKMARKED = result.getBookmarkFlag();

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
                                                  // No stored flags means the user has done none of
                                                  // the three, so all flags drop to false and the
                                                  // outline icons show.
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
                                          Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                                      }
                                  }

                                  @Override
                                  public void onFailure(Call<FlagItem> call, Throwable t) {
                                      t.printStackTrace();
                                      call.cancel();
                                  }
                              }

        );
    }

    /**
     * Reads the results from the same body loadFlag already checked, so it assumes a non-null
     * body.
     */
    private List<FlagResult> fetchResults(Response<FlagItem> response) {
        FlagItem flagItem = response.body();
        return flagItem.getResults();
    }

    private Call<FlagItem> callFlagApi() {
        return infographService.getFlagValue(token, u_id, String.valueOf(info_graph));
    }


    /**
     * Looks up the bookmark for info_graph and deletes it. There is no count check: an empty
     * result list throws IndexOutOfBoundsException, caught with a toast, and nothing is deleted.
     */
    private void loadBookmarkId() {
        Log.d(TAG, "GettingBookmarkId: ");
        callGetBookmarkIdApi().enqueue(new Callback<BookmarkItem>() {
            @Override
            public void onResponse(Call<BookmarkItem> call, Response<BookmarkItem> response) {
                try {
                    BookmarkItem bookmarkItem = response.body();
                    List<BookmarkResult> bookmarkResults = bookmarkItem.getResults();
                    // Only the first bookmark record is used.
                    int id1 = bookmarkResults.get(0).getBmId();
                    Utils.setIntValueInSharedPreference(context, DataConstants.BOOKMARK_ID, id1);
                    Log.d(TAG, "BookmarkId:-" + Utils.getIntValueFromSharedPreference(context, DataConstants.BOOKMARK_ID));
                    saveUnBookmark();

                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }


            @Override
            public void onFailure(Call<BookmarkItem> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }


        });
    }

    private Call<BookmarkItem> callGetBookmarkIdApi() {

        return infographService.getBookmarkId(u_id, String.valueOf(info_graph), token);
    }

    /**
     * Sends the unbookmark audit alone; its reply is ignored and a failure is only printed.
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
        // Uses the bookmark audit endpoint with the unbookmark type and id.
        return auditService.saveBookmarkAudit(token, unbookmark_audit_type, u_id, unbookmark_au_id, e_id, users, String.valueOf(info_graph), page_number, position1, origin, rota_order);
    }

    /**
     * Deletes the bookmark by the id read from shared preferences. Only status 204 leads to
     * loadFlag; any other code leaves the flags as they were.
     */
    private void saveUnBookmark() {

        Log.d(TAG, "saveUnBookmark: ");
        infographService.deleteBookmark(Utils.getIntValueFromSharedPreference(context, String.valueOf(DataConstants.BOOKMARK_ID)))
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call,
                                           Response<ResponseBody> response) {


                        try {
                            int statusCode = response.code();
                            if (statusCode == 204) {
                                loadFlag();

                            }
                        } catch (NullPointerException | IndexOutOfBoundsException e) {
                            e.printStackTrace();

                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call,
                                          Throwable t) {
                        Log.e(TAG, "Exception" + t.getMessage());

                    }
                });

    }


    /**
     * Looks up the like record and deletes it. A count of 0 or less is only logged, so no delete
     * is attempted.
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
                        int id1 = likeResults.get(0).getLikeId();
                        Utils.setIntValueInSharedPreference(context, DataConstants.LIKE_ID, id1);
                        Log.d(TAG, "Get LikeId:-" + Utils.getIntValueFromSharedPreference(context, DataConstants.LIKE_ID));
                        deleteLike();
                    } else {
                        Log.e(TAG, "Unsuccessfull Getting LikeId" + String.valueOf(response.code()));

                    }

                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }


            @Override
            public void onFailure(Call<LikeItem> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }


        });
    }

    private Call<LikeItem> callGetLikeIdApi() {

        return infographService.getLikeId(u_id, String.valueOf(info_graph), token);
    }


    /**
     * Deletes the like; a 204 lowers likecount by one, e.g. 6 back to 5, then repaints through
     * loadFlag.
     */
    private void deleteLike() {

        Log.d(TAG, "loadDeleteLike ");
        infographService.deleteLike(Utils.getIntValueFromSharedPreference(context, String.valueOf(DataConstants.LIKE_ID)))
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call,
                                           Response<ResponseBody> response) {

                        try {
                            int statusCode = response.code();
                            if (statusCode == 204) {

                                likecount = likecount - 1;
                                loadFlag();

                            }
                        } catch (NullPointerException | IndexOutOfBoundsException e) {
                            e.printStackTrace();
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call,
                                          Throwable t) {
                        Log.e(TAG, "Exception" + t.getMessage());
                        Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });

    }


    /**
     * Same lookup as loadLikeId for the unlike record, handing over to deleteUnlike only when the
     * count is positive.
     */
    private void loadUnlikeId() {
        Log.d(TAG, "GettingUnlikeId: ");
        callGetUnlikeIdApi().enqueue(new Callback<UnlikeItem>() {
            @Override
            public void onResponse(Call<UnlikeItem> call, Response<UnlikeItem> response) {

                try {
                    if (response.body().getCount() > 0) {
                        UnlikeItem unlikeItem = response.body();
                        List<UnlikeResult> unlikeResults = unlikeItem.getResults();
                        int id1 = unlikeResults.get(0).getUnlikeId();
                        Utils.setIntValueInSharedPreference(context, DataConstants.UNLIKE_ID, id1);
                        Log.d(TAG, "Get UnlikeId:-" + Utils.getIntValueFromSharedPreference(context, DataConstants.UNLIKE_ID));
                        deleteUnlike();
                    } else {
                        Log.e(TAG, "Unsuccessfull Getting UnlikedId" + String.valueOf(response.code()));

                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();

                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                }

            }


            @Override
            public void onFailure(Call<UnlikeItem> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();

            }


        });
    }

    private Call<UnlikeItem> callGetUnlikeIdApi() {

        return infographService.getUnlikeId(u_id, String.valueOf(info_graph), token);
    }


    /**
     * A 204 lowers unlikecount by one and calls loadFlag; other codes change nothing.
     */
    private void deleteUnlike() {

        Log.d(TAG, "loadDeleteUnLike ");
        infographService.deleteUnlike(Utils.getIntValueFromSharedPreference(context, String.valueOf(DataConstants.UNLIKE_ID)))
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call,
                                           Response<ResponseBody> response) {


                        try {
                            int statusCode = response.code();
                            if (statusCode == 204) {

                                unlikecount = unlikecount - 1;
                                loadFlag();
                            }
                        } catch (NullPointerException | IndexOutOfBoundsException e) {
                            e.printStackTrace();
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call,
                                          Throwable t) {
                        Log.e(TAG, "Exception" + t.getMessage());

                        Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }



    /**
     * Refreshes only the static IS_BOOKMARKED flag for info_graph_home and touches no views, so it
     * works without an open sheet.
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

                                                          // With several results the last one's bookmark flag
                                                          // is kept; a negative count changes nothing.
                                                          for (FlagResult result : response.body().getResults()) {

                                                              DataConstants.IS_BOOKMARKED = result.getBookmarkFlag();
                                                          }
                                                      } else if (count == 0) {
                                                          DataConstants.IS_BOOKMARKED = false;
                                                      }


                                                  } catch (Exception e) {
                                                      e.printStackTrace();

                                                  }


                                              } catch (NullPointerException | IndexOutOfBoundsException e) {
                                                  e.printStackTrace();
                                                  Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                                              }
                                          }

                                          @Override
                                          public void onFailure(Call<FlagItem> call, Throwable t) {
                                              t.printStackTrace();
                                              call.cancel();
                                          }
                                      }

        );
    }

    private Call<FlagItem> callBookmarkFlagApi() {
        // Queries the card-icon infographic, not the one whose sheet is open.
        return infographService.getFlagValue(token, u_id, String.valueOf(info_graph_home));
    }


    /**
     * Stores the audit's uau id under BOOKMARK_USER_AU_ID, as loadBookmarkAudit does, for
     * saveHomeBookmark to send.
     */
    private void loadHomeBookmarkAudit() {
        Log.d(TAG, "loadHomeBookmarkAudit: ");
        callHomeBookmarkAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem auditItem = response.body();
                    Utils.setValueInSharedPreference(context, DataConstants.BOOKMARK_USER_AU_ID, String.valueOf(auditItem.getUauId()));
                    saveHomeBookmark();
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                // Failure is only printed; no toast, and the card icon and row flag keep their
                // toggled state.
                t.printStackTrace();
            }
        });
    }

    private Call<AuditItem> callHomeBookmarkAuditApi() {
        // The infograph id, page_number, position1, origin and rota_order are those of the tapped
        // card.
        return auditService.saveBookmarkAudit(token, bookmark_audit_type, u_id, bookmark_au_id, e_id, users, String.valueOf(info_graph_home), page_number, position1, origin, rota_order);
    }

    /**
     * Saves the bookmark for info_graph_home and, on any reply, refreshes the static bookmark flag
     * instead of the sheet icons.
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
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<BookmarkItem> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }


        });
    }

    private Call<BookmarkItem> callSaveHomeBookmarkApi() {
        // Reads the uau id loadHomeBookmarkAudit stored under BOOKMARK_USER_AU_ID.
        return infographService.saveBookmark(Utils.getValueFromSharedPreference(context, DataConstants.BOOKMARK_USER_AU_ID),
                u_id, String.valueOf(info_graph_home), token);
    }

    /**
     * Sent only after the delete returned 204; its reply is ignored.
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
            }
        });
    }

    private Call<AuditItem> callHomeUnBookmarkAuditApi() {
        return auditService.saveBookmarkAudit(token, unbookmark_audit_type, u_id, unbookmark_au_id, e_id, users, String.valueOf(info_graph_home), page_number, position1, origin, rota_order);
    }


    /**
     * Looks up the bookmark for info_graph_home; a count of 0 is only logged, and a negative count
     * does nothing.
     */
    private void loadHomeBookmarkId() {

        Log.d(TAG, "GettingBookmarkId: ");
        callHomeBookmarkIdApi().enqueue(new Callback<BookmarkItem>() {
            @Override
            public void onResponse(Call<BookmarkItem> call, Response<BookmarkItem> response) {
                try {
                    int status = response.body().getCount();
                    if (status > 0) {
                        BookmarkItem bookmarkItem = response.body();
                        List<BookmarkResult> bookmarkResults = bookmarkItem.getResults();
                        int id1 = bookmarkResults.get(0).getBmId();
                        Utils.setIntValueInSharedPreference(context, DataConstants.BOOKMARK_ID, id1);
                        Log.d(TAG, "BookmarkId:-" + Utils.getIntValueFromSharedPreference(context, DataConstants.BOOKMARK_ID));
                        saveHomeUnBookmark();

                    } else if (status == 0) {

                        Log.e(TAG, "Failed Getting BookmarkId" + String.valueOf(response.code()));

                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();

                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                }

            }


            @Override
            public void onFailure(Call<BookmarkItem> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }


        });
    }

    private Call<BookmarkItem> callHomeBookmarkIdApi() {

        return infographService.getBookmarkId(u_id, String.valueOf(info_graph_home), token);
    }

    /**
     * Deletes the card's bookmark; only a 204 sends the unbookmark audit and refreshes
     * IS_BOOKMARKED.
     */
    private void saveHomeUnBookmark() {

        Log.d(TAG, "saveUnBookmark: ");
        infographService.deleteBookmark(Utils.getIntValueFromSharedPreference(context, String.valueOf(DataConstants.BOOKMARK_ID)))
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call,
                                           Response<ResponseBody> response) {


                        try {
                            int statusCode = response.code();
                            if (statusCode == 204) {
                                loadHomeUnBookmarkAudit();
                                loadBookmarkFlag();
                            }
                        } catch (NullPointerException | IndexOutOfBoundsException e) {
                            e.printStackTrace();
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call,
                                          Throwable t) {
                        Log.e(TAG, "Exception" + t.getMessage());
                        Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });

    }


    /**
     * Holder for the loading row; it has nothing to bind.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);

        }
    }

    /**
     * Looks up the card's views once per holder so each bind only sets their contents; subtitle is
     * the view with id count, and civ is the bookmark toggle.
     */
    protected class ImageVH extends RecyclerView.ViewHolder {

        private TextView title, in, subtitle;
        private WrapContentDraweeView wrapContentDraweeView;
        private ImageView image, overflow, save, promoted;
        private FloatingActionButton fab;
        private CircleImageView civ;
        private CardView cardView;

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
}
