/*
 * Backs a paged home list of infographic cards in a RecyclerView that mixes four row kinds:
 * content cards, a trailing loading row, and two kinds of native ad rows whose ads are requested
 * again on every bind. Paging code grows and shrinks the list through the add, remove and footer
 * helpers, and each helper sends the adapter a change notice. Taps on a card open a detail, web or
 * slider fragment through HomeActivity, toggle a bookmark from the card itself, or open a bottom
 * sheet whose like, unlike, bookmark and follow entries start chains of asynchronous Retrofit
 * calls. These chains share state in three places: adapter fields written by the most recent tap,
 * static flags in DataConstants, and ids written to and read back from SharedPreferences. Each
 * request therefore reads whatever the latest tap or response stored there.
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
import com.weldadex.model.image_details_action_model.BookmarkItem;
import com.weldadex.model.image_details_action_model.BookmarkResult;
import com.weldadex.model.image_details_action_model.FlagItem;
import com.weldadex.model.image_details_action_model.FlagResult;
import com.weldadex.model.image_details_action_model.LikeItem;
import com.weldadex.model.image_details_action_model.LikeResult;
import com.weldadex.model.image_details_action_model.UnlikeItem;
import com.weldadex.model.image_details_action_model.UnlikeResult;
import com.weldadex.model.infograph_model.CustomMetaTag;
import com.weldadex.model.infograph_model.Entity;
import com.weldadex.model.infograph_model.GeoPolitical;
import com.weldadex.model.infograph_model.InfographResult;
import com.weldadex.model.infograph_model.Topic;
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
 * A pagination RecyclerView adapter for the infograph list, with a loading footer and native ads.
 */
@SuppressWarnings("ALL")
public class PaginationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes. getItemViewType returns them, and both onCreateViewHolder and
     * onBindViewHolder switch on them, so all three must agree on these four values.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private static final int NATIVE_AD_MOB = 2;
    private static final int NATIVE_FB_AD = 3;
    private static final String TAG = "PaginationAdapter";
    /**
     * Used to inflate the sheet, show toasts, read resources and SharedPreferences, and load
     * fragments by casting it to HomeActivity. The navigation handlers need it to be a
     * HomeActivity or the cast throws a ClassCastException.
     */
    private Context context;
    /**
     * Backing list for every row, including ad rows and the empty footer placeholder.
     * setImageItemsList swaps the reference without a change notice, and getImageItemsList hands
     * out the live list, so any outside change needs its own notify call.
     */
    private List<InfographResult> imageItemsList;
    /**
     * True while the last entry is the empty footer appended by addLoadingFooter. getItemViewType
     * reports LOADING for the last position only when this is set.
     */
    private boolean isLoadingAdded = false;
    /**
     * Icons inside the most recently built bottom sheet. They are reassigned each time a sheet is
     * inflated, and loadFlag repaints them from its response.
     */
    private ImageView iv_like, iv_unlike, iv_bookmark;
    private TextView textViewDetails, textLike, textUnlike, textBookmark, textSimilarInfograph, textFollow, sourceName;
    private LinearLayout imageDetailsLayout, likeLayout, unlikeLayout, bookmarkLayout, similarInfographLayout, saveLayout;
    /**
     * The sheet opened from a card's overflow icon. The navigation entries inside it dismiss it
     * after loading their fragment.
     */
    private BottomSheetDialog mDialog;
    /**
     * Request parameters read by the audit and action call builders. Each bind resets the user and
     * audit fields from DataConstants and SharedPreferences. The card or overflow tap that starts
     * a flow overwrites page_number, position1, origin and rota_order.
     */
    private String token, users, u_id, e_id, like_au_id, unlike_au_id, bookmark_au_id, unbookmark_au_id, like_audit_type;
    private String unlike_audit_type, bookmark_audit_type, unbookmark_audit_type, topic_code, page_number, position1, origin, rota_order;
    /**
     * Per-tap ids and counters. source_id, info_graph, likecount and unlikecount belong to the row
     * whose overflow icon was tapped last, and info_graph_home belongs to the row whose bookmark
     * circle was tapped last. likecount and unlikecount move up or down as like and unlike calls
     * succeed, and the sheet's details entry passes them on to the fragment it opens.
     */
    private int source_id, info_graph, info_graph_home, likecount, unlikecount, bookmark_id;
    /**
     * Retrofit service proxies, recreated from WeldaDexApi's client on every bind. Each call
     * builder uses whichever instances the latest bind assigned.
     */
    private InfographService infographService;
    private AuditService auditService;
    private String source_url, external_host, source_host;
    /**
     * Tag code lists handed to the detail fragments and rebuilt from the tapped row on each
     * navigation tap. A list is null when the row has no such list and empty when the row's list
     * is empty.
     */
    private List<String> topicsList;
    private List<String> geoPoliticalList;
    private List<String> entityList;
    private List<String> customMetaTagsList;
    private CircularImageView circularImageView;
    private Button b1;

    /**
     * Starts with an empty ArrayList, so add, getItemCount and the other helpers work before the
     * first page arrives.
     */
    public PaginationAdapter(Context context) {
        this.context = context;
        imageItemsList = new ArrayList<>();
    }

    public List<InfographResult> getImageItemsList() {
        return imageItemsList;
    }

    public void setImageItemsList(List<InfographResult> imageItemsList) {
        this.imageItemsList = imageItemsList;
    }

    /**
     * Maps each of the four view types to its layout and holder. Every layout is inflated with
     * attachToRoot false because RecyclerView attaches item views itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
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
            case NATIVE_FB_AD:
                // The inflated root is cast to NativeAdLayout, so native_ad must have that view at
                // its root. AdHolder then finds the ad's child views inside it.
                NativeAdLayout nativeAdLayout = (NativeAdLayout) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.native_ad, parent, false);
                viewHolder = new AdHolder(nativeAdLayout);
                break;
            case NATIVE_AD_MOB:
                View unifiedNativeLayoutView = inflater.inflate(
                        R.layout.ad_unified, parent, false);
                viewHolder = new UnifiedNativeAdViewHolder(unifiedNativeLayoutView);
                break;
        }
        return viewHolder;
    }

    /**
     * Inflates image_card without attaching it to the parent and wraps it in ImageVH, which looks
     * up the card's views once per holder.
     */
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder = null;
        View v1 = inflater.inflate(R.layout.image_card, parent, false);
        viewHolder = new ImageVH(v1);
        return viewHolder;
    }

    /**
     * Binds a row by its view type. Before the switch it reloads the token from SharedPreferences,
     * resets the user and audit fields and recreates both Retrofit services, so every bind
     * refreshes the shared request state that later taps read. Ad rows start a fresh ad load.
     * Content rows set their text and image and attach click listeners that capture this bind's
     * position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Read again on each bind, so a token stored after the adapter was built is used by the
        // next row that binds.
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
        InfographResult infographResult = imageItemsList.get(position);
        // The LOADING row falls through this switch untouched, because row_load carries no
        // per-item data.
        switch (getItemViewType(position)) {
            case NATIVE_FB_AD:
                final AdHolder adHolder = (AdHolder) holder;
                // Clears any AdOptionsView left by an earlier bind of this recycled holder,
                // because onAdLoaded adds a new one at index 0.
                adHolder.adChoicesContainer.removeAllViews();

                // A new NativeAd is created and loaded on every bind, so scrolling an ad row back
                // into view requests another ad. Until an ad loads, the row shows whatever the
                // layout or an earlier bind left in it.
                NativeAd facebookNativeAd = new NativeAd(context, "YOUR_FACEBOOK_PLACEMENT_ID");
                NativeAdListener nativeAdListener = new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        //Callback triggered when a NativeAd's assets are downloaded after ad load.
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(TAG, "facebook native error : " + adError.getErrorMessage());
                        //Callback triggers when an ad fails to load.
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.e(TAG, "Getting Fb Ad" + ad);
                        //Callback triggers when a native ad is successfully loaded.
                        if (ad != facebookNativeAd) {
                            return;
                        }
                        // The containers become visible only after an ad has loaded. The
                        // advertiser name, social context, body, call to action and sponsored
                        // label are then copied into the holder's text views.
                        adHolder.adChoicesContainer.setVisibility(View.VISIBLE);
                        adHolder.nativeAdLayout.setVisibility(View.VISIBLE);

                        adHolder.tvAdTitle.setText(facebookNativeAd.getAdvertiserName());
                        adHolder.tvAdSocialContext.setText(facebookNativeAd.getAdSocialContext());
                        adHolder.tvAdBody.setText(facebookNativeAd.getAdBodyText());
                        adHolder.btnAdCallToAction.setText(facebookNativeAd.getAdCallToAction());
                        adHolder.tvAdSponsoredLabel.setText(facebookNativeAd.getSponsoredTranslation());

                        // Hide the call-to-action button when the ad has none.
                        adHolder.btnAdCallToAction.setVisibility(facebookNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                        // Create the AdOptionsView
                        AdOptionsView adOptionsView = new AdOptionsView(context, facebookNativeAd, adHolder.nativeAdLayout);
                        // Index 0 puts the options view first in the container, ahead of anything
                        // the layout already holds there.
                        adHolder.adChoicesContainer.addView(adOptionsView, 0);

                        // Only the call-to-action button and the media view are passed as
                        // clickable, so taps on the title or body text do not open the ad.
                        List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(adHolder.btnAdCallToAction);
                        clickableViews.add(adHolder.mvAdMedia);

                        // Registers the container together with the media and icon views, so the
                        // SDK can track the ad's impression and handle clicks on the views listed
                        // above.
                        facebookNativeAd.registerViewForInteraction(adHolder.adChoicesContainer, adHolder.mvAdMedia, adHolder.ivAdIcon, clickableViews);

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        //Callback triggered when a user clicks or taps an ad.
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        //Callback triggered when an impression has been logged.
                    }
                };


                // The listener is set before loadAd is called, so every load result reaches it.
                facebookNativeAd.setAdListener(nativeAdListener);
                facebookNativeAd.loadAd();
                break;
            case NATIVE_AD_MOB:
                final UnifiedNativeAdViewHolder unifiedNativeAdViewHolder = (UnifiedNativeAdViewHolder) holder;
                // Each bind builds a new AdLoader. The unified ad listener fills the holder's
                // views, and the AdListener added below controls visibility.
                AdLoader.Builder builder = new AdLoader.Builder(context, "YOUR_ADMOB_AD_UNIT_ID")
                        .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                                Log.e(TAG, "Getting adbody" + ad.getBody());
                                Log.e(TAG, "Getting getIcon" + ad.getIcon());
                                Log.e(TAG, "Getting getAdvertiser" + ad.getAdvertiser());
                                Log.e(TAG, "Getting getHeadline" + ad.getHeadline());
                                Log.e(TAG, "Getting getCallToAction" + ad.getCallToAction());
                                Log.e(TAG, "Getting getPrice" + ad.getPrice());
                                Log.e(TAG, "Getting getStarRating" + ad.getStarRating());
                                Log.e(TAG, "Getting getStore" + ad.getStore());

                                // Each asset view is registered with the UnifiedNativeAdView
                                // before setNativeAd runs, which lets the SDK tie clicks and
                                // impressions to those views.
                                unifiedNativeAdViewHolder.adView.setMediaView(unifiedNativeAdViewHolder.ad_media);
                                unifiedNativeAdViewHolder.adView.setIconView(unifiedNativeAdViewHolder.ad_icon);
                                unifiedNativeAdViewHolder.adView.setHeadlineView(unifiedNativeAdViewHolder.ad_headline);
                                unifiedNativeAdViewHolder.adView.setBodyView(unifiedNativeAdViewHolder.ad_body);
                                unifiedNativeAdViewHolder.adView.setCallToActionView(unifiedNativeAdViewHolder.ad_call_to_action);
                                unifiedNativeAdViewHolder.adView.setAdvertiserView(unifiedNativeAdViewHolder.ad_advertiser);
                                unifiedNativeAdViewHolder.adView.setStarRatingView(unifiedNativeAdViewHolder.ad_stars);
                                unifiedNativeAdViewHolder.adView.setPriceView(unifiedNativeAdViewHolder.ad_price);
                                unifiedNativeAdViewHolder.adView.setStoreView(unifiedNativeAdViewHolder.ad_store);
                                unifiedNativeAdViewHolder.ad_headline.setText(ad.getHeadline());

                                unifiedNativeAdViewHolder.ad_body.setText(ad.getBody());
                                unifiedNativeAdViewHolder.ad_call_to_action.setText(ad.getCallToAction());
                                unifiedNativeAdViewHolder.ad_media.setMediaContent(ad.getMediaContent());

                                // Optional assets are hidden when the ad does not provide them.
                                com.google.android.gms.ads.formats.NativeAd.Image icon = ad.getIcon();

                                // Missing optional assets are set INVISIBLE rather than GONE, so
                                // they keep their layout space and the ad card keeps the same
                                // shape whichever assets arrive.
                                if (icon == null) {
                                    unifiedNativeAdViewHolder.ad_icon.setVisibility(View.INVISIBLE);
                                } else {
                                    unifiedNativeAdViewHolder.ad_icon.setImageDrawable(icon.getDrawable());
                                    unifiedNativeAdViewHolder.ad_icon.setVisibility(View.VISIBLE);
                                }

                                if (ad.getPrice() == null) {
                                    unifiedNativeAdViewHolder.ad_price.setVisibility(View.INVISIBLE);
                                } else {
                                    unifiedNativeAdViewHolder.ad_price.setVisibility(View.VISIBLE);
                                    unifiedNativeAdViewHolder.ad_price.setText(ad.getPrice());
                                }

                                if (ad.getStore() == null) {
                                    unifiedNativeAdViewHolder.ad_store.setVisibility(View.INVISIBLE);
                                } else {
                                    unifiedNativeAdViewHolder.ad_store.setVisibility(View.VISIBLE);
                                    unifiedNativeAdViewHolder.ad_store.setText(ad.getStore());
                                }

                                if (ad.getStarRating() == null) {
                                    unifiedNativeAdViewHolder.ad_stars.setVisibility(View.INVISIBLE);
                                } else {
                                    unifiedNativeAdViewHolder.ad_stars.setVisibility(View.VISIBLE);
                                    // getStarRating returns a Double, and floatValue converts it
                                    // for RatingBar.setRating.
                                    unifiedNativeAdViewHolder.ad_stars
                                            .setRating(ad.getStarRating().floatValue());
                                }

                                if (ad.getAdvertiser() == null) {
                                    unifiedNativeAdViewHolder.ad_advertiser.setVisibility(View.INVISIBLE);
                                } else {
                                    unifiedNativeAdViewHolder.ad_advertiser.setVisibility(View.VISIBLE);
                                    unifiedNativeAdViewHolder.ad_advertiser.setText(ad.getAdvertiser());
                                }

                                // This method tells the Google Mobile Ads SDK that you have finished populating your
                                // native ad view with this native ad.
                                unifiedNativeAdViewHolder.adView.setNativeAd(ad);
                                // Leaves adView as the only child of cardView and drops anything
                                // an earlier bind added there.
                                unifiedNativeAdViewHolder.cardView.removeAllViews();
                                unifiedNativeAdViewHolder.cardView.addView(unifiedNativeAdViewHolder.adView);
                            }
                        });
                // Video assets start muted. These options reach the loader through
                // withNativeAdOptions.
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();
                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();

                builder.withNativeAdOptions(adOptions);
                // Hidden before the request. Only onAdLoaded shows it again, so a failed load,
                // whose callback does nothing, leaves the view hidden.
                unifiedNativeAdViewHolder.adView.setVisibility(View.INVISIBLE);

                AdLoader adLoader = builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }

                    @Override
                    public void onAdLoaded() {
                        Log.e("Ads", "loaded native ad");
                        // Reveals both the ad view hidden above and its card.
                        unifiedNativeAdViewHolder.adView.setVisibility(View.VISIBLE);
                        unifiedNativeAdViewHolder.cardView.setVisibility(View.VISIBLE);
                    }
                }).build();

                // A default request built with no extra parameters.
                AdRequest adRequest = new AdRequest.Builder().build();
                adLoader.loadAd(adRequest);

                break;
            // Content card: sets the promoted badge, bookmark icon, title and first topic code,
            // then attaches three click listeners. The listeners read imageItemsList.get(position)
            // when tapped, so they act on whatever entry sits at the captured index at that
            // moment.
            case ITEM: {
                final ImageVH mi = (ImageVH) holder;

                // A CId of 2 shows the promoted badge and any other non-null value hides it. A
                // null CId leaves the badge as the recycled view last had it.
                if (imageItemsList.get(position).getCId() != null) {
                    try {
                        if (imageItemsList.get(position).getCId() == 2) {
                            mi.promoted.setVisibility(View.VISIBLE);
                        } else {
                            mi.promoted.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // True shows the filled bookmark and false shows the outline. A null flag leaves
                // the recycled icon as it was.
                if (imageItemsList.get(position).getBookmarkFlag() != null) {
                    try {
                        if (imageItemsList.get(position).getBookmarkFlag()) {
                            mi.civ.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_24dp));
                        } else {
                            mi.civ.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_border_black_tint_24dp));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Reset first, so a row without topics shows an empty subtitle instead of the
                // previous row's code. Only the first topic's code is shown, for example "A" for
                // topics [A, B].
                topic_code = null;
                if (imageItemsList.get(position).getTopics() != null) {
                    List<Topic> topics = imageItemsList.get(position).getTopics();
                    try {
                        if (!topics.isEmpty()) {
                            topic_code = topics.get(0).getTopicCode();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A null name leaves the recycled view's previous title in place.
                if (imageItemsList.get(position).getName() != null) {
                    try {
                        mi.title.setText(imageItemsList.get(position).getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mi.subtitle.setText(topic_code);
                // The card's bookmark circle toggles the bookmark without opening the sheet. The
                // icon and the row's bookmarkFlag change at once, before any response arrives.
                // Removal then looks up the bookmark id and deletes it, and adding writes an audit
                // and then saves the bookmark. Boolean.TRUE.equals treats a null flag as not
                // bookmarked.
                mi.civ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // info_graph_home must be set before loadBookmarkFlag, loadHomeBookmarkId
                        // or loadHomeBookmarkAudit, because they build their requests from it when
                        // called.
                        info_graph_home = imageItemsList.get(position).getIId();
                        Log.d(TAG, "Infograph Id:-" + info_graph_home);
                        // Audit fields for this tap, with origin Home_Page marking requests
                        // started from the card. Example: position 23 gives position1 "23" and
                        // page_number "2".
                        position1 = String.valueOf(position);
                        page_number = String.valueOf(getPageNumber(position));
                        rota_order = String.valueOf(imageItemsList.get(position).getRotaOrder());
                        origin = "Home_Page";
                        // Refreshes DataConstants.IS_BOOKMARKED for info_graph_home. It runs
                        // alongside the toggle below and plays no part in choosing the branch.
                        if (HomeActivity.isNetworkAvailable(context)) {
                            loadBookmarkFlag();
                        } else {
                            Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                        }
                        // The branch is chosen from the local model flag, not from the server flag
                        // being loaded above. When offline, neither the icon nor the flag changes.
                        if (Boolean.TRUE.equals(imageItemsList.get(position).getBookmarkFlag())) {
                            if (HomeActivity.isNetworkAvailable(context)) {
                                mi.civ.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_border_black_tint_24dp));
                                loadHomeBookmarkId();
                                imageItemsList.get(position).setBookmarkFlag(false);
                            } else {
                                Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (HomeActivity.isNetworkAvailable(context)) {
                                mi.civ.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_24dp));
                                loadHomeBookmarkAudit();
                                imageItemsList.get(position).setBookmarkFlag(true);
                            } else {
                                Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                // The overflow icon opens the action sheet for this row. It first copies the row's
                // ids, counts, position data and hosts into the adapter fields that the sheet's
                // calls read, then starts a flag load, and only after that builds the sheet. These
                // fields must be written before any sheet entry can fire.
                mi.overflow.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Log.e("page", "gettingposition:-" + position + "page_number:-" + getPageNumber(position));
                        // Every field below is written for this row. A missing count or id is
                        // taken as 0 and a missing source URL as null.
                        try {
                            likecount = imageItemsList.get(position).getLikecount() != null ? imageItemsList.get(position).getLikecount() : 0;
                            unlikecount = imageItemsList.get(position).getUnlikeCount() != null ? imageItemsList.get(position).getUnlikeCount() : 0;
                            position1 = String.valueOf(position);
                            page_number = String.valueOf(getPageNumber(position));
                            rota_order = String.valueOf(imageItemsList.get(position).getRotaOrder());
                            origin = "Bottom_Sheet_Home_Page";
                            source_id = imageItemsList.get(position).getSourceId() != null ? imageItemsList.get(position).getSourceId() : 0;
                            Log.e(TAG, "source_id" + source_id);
                            info_graph = imageItemsList.get(position).getIId() != null ? imageItemsList.get(position).getIId() : 0;
                            Log.e(TAG, "infograph_id" + info_graph);
                            source_url = imageItemsList.get(position).getSourceURL();
                            Log.e(TAG, "source_url:-" + source_url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Cleared first, so a row with missing or malformed URLs shows no host
                        // left over from an earlier tap.
                        external_host = null;
                        source_host = null;
                        if (imageItemsList.get(position).getExternalUrl() != null) {
                            try {
                                URL externalUrl = new URL(imageItemsList.get(position).getExternalUrl());
                                //Getting Host
                                external_host = externalUrl.getHost().replace("www.", "");
                                Log.d("Host", "Third party external url " + external_host);
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                        }
                        if (imageItemsList.get(position).getSourceURL() != null) {
                            try {
                                // Same host extraction for the source URL. A malformed or missing
                                // source URL leaves source_host null.
                                URL urlObj = new URL(imageItemsList.get(position).getSourceURL());
                                //Getting Host
                                source_host = urlObj.getHost().replace("www.", "");
                                Log.d("Host", "Third party source url " + source_host);
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                        }
                        // Loads the like, unlike and bookmark flags for info_graph. The call is
                        // asynchronous, and Retrofit on Android delivers its response on the main
                        // thread after this handler returns, by which time the sheet icons below
                        // have been assigned.
                        if (HomeActivity.isNetworkAvailable(context)) {
                            loadFlag();
                        } else {
                            Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                        }
                        // A new dialog and sheet view are built on every overflow tap, and all the
                        // sheet view fields are repointed at this new sheet.
                        mDialog = new BottomSheetDialog(context);
                        Window window = mDialog.getWindow();
                        window.setGravity(Gravity.BOTTOM);
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        // Inflated with a null parent because the dialog supplies the container
                        // through setContentView further down.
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
                        // The source URL's host is preferred, with the external URL's host as
                        // fallback. When both are null the label shows empty text.
                        if (source_host != null) {
                            sourceName.setText(source_host);
                        } else {
                            sourceName.setText(external_host);
                        }
                        // Opens the matching detail screen from the sheet, using origin
                        // Bottom_Sheet_Home_Page (set when the sheet opened) and the like counts
                        // as any like or unlike calls since then have adjusted them. CId 3 opens
                        // SliderImageFragment, CId 2 opens WebFragment, and any other value, null
                        // included, opens Image_Detail_Fragment.
                        imageDetailsLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Log.e("page", "gettingposition:-" + position + "page_number:-" + getPageNumber(position));
                                // Reset on each tap, so a row without a given tag list passes null
                                // rather than the previous row's list.
                                topicsList = null;
                                geoPoliticalList = null;
                                entityList = null;
                                customMetaTagsList = null;
                                if (imageItemsList.get(position).getTopics() != null) {
                                    List<Topic> topics = imageItemsList.get(position).getTopics();
                                    try {
                                        topicsList = new ArrayList<>();
                                        if (!topics.isEmpty()) {
                                            for (int idx = 0; idx < topics.size(); idx++) {
                                                topicsList.add(topics.get(idx).getTopicCode());
                                            }
                                            Log.e("Topics", "topics value" + String.valueOf(topicsList));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                                if (imageItemsList.get(position).getGeoPolitical() != null) {
                                    List<GeoPolitical> geopolitical = imageItemsList.get(position).getGeoPolitical();
                                    try {
                                        geoPoliticalList = new ArrayList<>();
                                        if (!geopolitical.isEmpty()) {
                                            // Entries whose code equals "Default  / All GPIDs" are
                                            // not added, and every other code is added in order.
                                            // Example: codes [A, "Default  / All GPIDs", B] give
                                            // [A, B]. A null code throws inside the try and leaves
                                            // the list as built so far.
                                            geoPoliticalList.clear();
                                            for (int idx = 0; idx < geopolitical.size(); idx++) {
                                                if (geopolitical.get(idx).getGpCode().equals("Default  / All GPIDs")) {
                                                    geoPoliticalList.remove(geopolitical.get(idx).getGpCode());
                                                } else {
                                                    geoPoliticalList.add(geopolitical.get(idx).getGpCode());
                                                }
                                            }
                                            Log.e(TAG, "Geopolitical value:-" + String.valueOf(geoPoliticalList));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                                if (imageItemsList.get(position).getEntity() != null) {
                                    List<Entity> etntity = imageItemsList.get(position).getEntity();
                                    try {
                                        entityList = new ArrayList<>();
                                        if (!etntity.isEmpty()) {
                                            entityList.clear();
                                            for (int idx = 0; idx < etntity.size(); idx++) {
                                                entityList.add(etntity.get(idx).getEntityCode());
                                            }
                                            Log.e(TAG, "Entity value:-" + String.valueOf(entityList));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                                if (imageItemsList.get(position).getCustomMetaTags() != null) {
                                    List<CustomMetaTag> customMetaTag = imageItemsList.get(position).getCustomMetaTags();
                                    try {
                                        customMetaTagsList = new ArrayList<>();
                                        if (!customMetaTag.isEmpty()) {
                                            customMetaTagsList.clear();
                                            for (int idx = 0; idx < customMetaTag.size(); idx++) {
                                                customMetaTagsList.add(customMetaTag.get(idx).getMetatag());
                                            }
                                            Log.e(TAG, " Custome Meta Tagvalue:-" + String.valueOf(customMetaTagsList));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                                //*****************Loading Slider Image Fragment***********
                                if (Integer.valueOf(3).equals(imageItemsList.get(position).getCId())) {
                                    Bundle bundle = new Bundle();
                                    // The bundle is filled inside a try. If a getter throws, for
                                    // example when a null count is unboxed, the keys already put
                                    // remain and the fragment is still opened with them.
                                    try {
                                        bundle.putInt("i_id", imageItemsList.get(position).getIId());
                                        bundle.putDouble("rating", imageItemsList.get(position).getRating());
                                        bundle.putInt("c_id", imageItemsList.get(position).getCId());
                                        bundle.putInt("minutes_to_read", imageItemsList.get(position).getMinutesToRead());
                                        bundle.putInt("RotaOrder", imageItemsList.get(position).getRotaOrder());
                                        bundle.putInt("position", position);
                                        bundle.putInt("page_number", getPageNumber(position));
                                        bundle.putString("origin", origin);
                                        bundle.putString("uploaded_by", imageItemsList.get(position).getUploadedBy());
                                        bundle.putString("user_device_id", imageItemsList.get(position).getUserDeviceId());
                                        bundle.putInt("viewCount", imageItemsList.get(position).getViewCount());
                                        bundle.putInt("likecount", likecount);
                                        bundle.putInt("unlikeCount", unlikecount);
                                        bundle.putInt("shareCount", imageItemsList.get(position).getShareCount());
                                        bundle.putInt("source_id", imageItemsList.get(position).getSourceId());
                                        bundle.putString("hash_id", imageItemsList.get(position).getHashId());
                                        bundle.putInt("source_id", imageItemsList.get(position).getSourceId());
                                        bundle.putString("share_url", imageItemsList.get(position).getShareUrl());
                                        bundle.putString("share_string", imageItemsList.get(position).getShareString());
                                        bundle.putString("internal_url", imageItemsList.get(position).getInternalUrl());
                                        bundle.putString("source_URL", imageItemsList.get(position).getSourceURL());
                                        bundle.putString("description", imageItemsList.get(position).getDescription());
                                        bundle.putString("name", imageItemsList.get(position).getName());
                                        bundle.putString("external_url", imageItemsList.get(position).getExternalUrl());
                                        bundle.putString("mtcode", imageItemsList.get(position).getMtcode());
                                        bundle.putString("content_type", imageItemsList.get(position).getContentType());
                                        bundle.putString("date_created", String.valueOf(imageItemsList.get(position).getDateCreated()));
                                        //Topics, GeoPolitical Entity, Custom Tag
                                        bundle.putSerializable("topics", (Serializable) topicsList);
                                        bundle.putSerializable("geopolitical", (Serializable) geoPoliticalList);
                                        bundle.putSerializable("entity", (Serializable) entityList);
                                        bundle.putSerializable("customTag", (Serializable) customMetaTagsList);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    SliderImageFragment sif = new SliderImageFragment();

                                    sif.setArguments(bundle);
                                    ((HomeActivity) context).loadFragment(sif);
                                    mDialog.dismiss();

                                    //*****************Loading Web Fragment***********
                                } else if (Integer.valueOf(2).equals(imageItemsList.get(position).getCId())) {
                                    // WebFragment receives only the id, both URLs and the position
                                    // data. Here fragment creation and dismissal sit inside the
                                    // try, so a failure skips the navigation and leaves the sheet
                                    // open.
                                    Bundle bundle = new Bundle();
                                    try {
                                        bundle.putInt("i_id", imageItemsList.get(position).getIId());
                                        bundle.putString("external_url", imageItemsList.get(position).getExternalUrl());
                                        bundle.putString("source_url", imageItemsList.get(position).getSourceURL());
                                        bundle.putInt("RotaOrder", imageItemsList.get(position).getRotaOrder());
                                        bundle.putInt("position", position);
                                        bundle.putInt("page_number", getPageNumber(position));
                                        bundle.putString("origin", origin);
                                        WebFragment webView = new WebFragment();
                                        webView.setArguments(bundle);
                                        ((HomeActivity) context).loadFragment(webView);
                                        mDialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Bundle bundle = new Bundle();
                                    try {
                                        bundle.putInt("i_id", imageItemsList.get(position).getIId());
                                        bundle.putDouble("rating", imageItemsList.get(position).getRating());
                                        // c_id is put only when present, because putInt takes an
                                        // int and unboxing a null would throw.
                                        if (imageItemsList.get(position).getCId() != null) {
                                            bundle.putInt("c_id", imageItemsList.get(position).getCId());
                                        }
                                        bundle.putInt("minutes_to_read", imageItemsList.get(position).getMinutesToRead());
                                        bundle.putInt("RotaOrder", imageItemsList.get(position).getRotaOrder());
                                        bundle.putInt("position", position);
                                        bundle.putInt("page_number", getPageNumber(position));
                                        bundle.putString("origin", origin);
                                        bundle.putString("uploaded_by", imageItemsList.get(position).getUploadedBy());
                                        bundle.putString("user_device_id", imageItemsList.get(position).getUserDeviceId());
                                        bundle.putInt("viewCount", imageItemsList.get(position).getViewCount());
                                        bundle.putInt("likecount", likecount);
                                        bundle.putInt("unlikeCount", unlikecount);
                                        bundle.putInt("shareCount", imageItemsList.get(position).getShareCount());
                                        bundle.putInt("source_id", imageItemsList.get(position).getSourceId());
                                        bundle.putString("hash_id", imageItemsList.get(position).getHashId());
                                        bundle.putInt("source_id", imageItemsList.get(position).getSourceId());
                                        bundle.putString("share_url", imageItemsList.get(position).getShareUrl());
                                        bundle.putString("share_string", imageItemsList.get(position).getShareString());
                                        bundle.putString("internal_url", imageItemsList.get(position).getInternalUrl());
                                        bundle.putString("source_URL", imageItemsList.get(position).getSourceURL());
                                        bundle.putString("description", imageItemsList.get(position).getDescription());
                                        bundle.putString("name", imageItemsList.get(position).getName());
                                        bundle.putString("external_url", imageItemsList.get(position).getExternalUrl());
                                        bundle.putString("mtcode", imageItemsList.get(position).getMtcode());
                                        bundle.putString("content_type", imageItemsList.get(position).getContentType());
                                        bundle.putString("date_created", String.valueOf(imageItemsList.get(position).getDateCreated()));
                                        //Topics, GeoPolitical Entity, Custom Tag
                                        bundle.putSerializable("topics", (Serializable) topicsList);
                                        bundle.putSerializable("geopolitical", (Serializable) geoPoliticalList);
                                        bundle.putSerializable("entity", (Serializable) entityList);
                                        bundle.putSerializable("customTag", (Serializable) customMetaTagsList);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    //*****************Loading Image Detail Fragment***********
                                    Image_Detail_Fragment idf = new Image_Detail_Fragment();
                                    idf.setArguments(bundle);
                                    ((HomeActivity) context).loadFragment(idf);
                                    mDialog.dismiss();
                                }
                            }
                        });
                        // The like entry branches on the flags last loaded by loadFlag. With
                        // neither flag set it saves a like, and when liked it deletes the like.
                        // When unliked it saves a like and removes the unlike, and these two
                        // chains run at the same time. With both flags set, nothing happens.
                        likeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (DataConstants.IS_LIKED == false && DataConstants.IS_UNLIKED == false) {
                                    if (HomeActivity.isNetworkAvailable(context)) {
                                        loadLikeAudit();
                                    } else {
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                    }
                                } else if (DataConstants.IS_LIKED == true && DataConstants.IS_UNLIKED == false) {
                                    if (HomeActivity.isNetworkAvailable(context)) {
                                        loadLikeId();
                                    } else {
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                    }
                                } else if (DataConstants.IS_LIKED == false && DataConstants.IS_UNLIKED == true) {
                                    if (HomeActivity.isNetworkAvailable(context)) {
                                        loadLikeAudit();
                                        loadUnlikeId();
                                    } else {
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                        // Mirrors the like entry. With neither flag set it saves an unlike, when
                        // liked it saves an unlike and removes the like, and when unliked it
                        // removes the unlike. Each chain that completes calls loadFlag, which
                        // repaints the sheet and resets the flags these branches read.
                        unlikeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (DataConstants.IS_LIKED == false && DataConstants.IS_UNLIKED == false) {
                                    if (HomeActivity.isNetworkAvailable(context)) {
                                        loadUnlikeAudit();
                                    } else {
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                    }
                                } else if (DataConstants.IS_LIKED == true && DataConstants.IS_UNLIKED == false) {
                                    if (HomeActivity.isNetworkAvailable(context)) {
                                        loadUnlikeAudit();
                                        loadLikeId();
                                    } else {
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                    }
                                } else if (DataConstants.IS_LIKED == false && DataConstants.IS_UNLIKED == true) {
                                    if (HomeActivity.isNetworkAvailable(context)) {
                                        loadUnlikeId();
                                    } else {
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                        // When not bookmarked, this runs the audit, then the save. When
                        // bookmarked, it starts the id lookup and delete and also sends the
                        // unbookmark audit, without waiting for the delete to finish.
                        bookmarkLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (DataConstants.IS_BOOKMARKED == false) {
                                    if (HomeActivity.isNetworkAvailable(context)) {
                                        loadBookmarkAudit();
                                    } else {
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                    }
                                } else if (DataConstants.IS_BOOKMARKED == true) {
                                    if (HomeActivity.isNetworkAvailable(context)) {
                                        loadBookmarkId();
                                        loadUnBookmarkAudit();
                                    } else {
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                        // Opens similar infographics for this row's id and mtcode. It reads the
                        // model directly, so it does not depend on the fields set when the sheet
                        // opened.
                        similarInfographLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("i_id", imageItemsList.get(position).getIId());
                                bundle.putString("mtcode", imageItemsList.get(position).getMtcode());
                                SimilarInfographicsFragment sif = new SimilarInfographicsFragment();
                                sif.setArguments(bundle);
                                ((HomeActivity) context).loadFragment(sif);
                                mDialog.dismiss();
                            }
                        });
                        // Follows the source whose id was stored in source_id when the sheet
                        // opened. A row with no source id stored 0 there.
                        saveLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (HomeActivity.isNetworkAvailable(context)) {
                                    saveFollow();
                                } else {
                                    Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        // The content is set after every listener is attached. show then displays
                        // the sheet at the bottom, with the window sized to match its parent.
                        mDialog.setContentView(sheetView);
                        mDialog.show();
                    }
                });
                // Tapping the image opens the same three screens as the sheet's details entry.
                // Here, though, the origin is Home_Page, the counts are read straight from the row
                // instead of from likecount and unlikecount, and there is no sheet to dismiss.
                mi.wrapContentDraweeView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Log.e("page", "gettingposition:-" + position + "page_number:-" + getPageNumber(position));
                        topicsList = null;
                        geoPoliticalList = null;
                        entityList = null;
                        customMetaTagsList = null;
                        if (imageItemsList.get(position).getTopics() != null) {
                            List<Topic> topics = imageItemsList.get(position).getTopics();
                            try {
                                topicsList = new ArrayList<>();
                                if (!topics.isEmpty()) {
                                    for (int idx = 0; idx < topics.size(); idx++) {
                                        topicsList.add(topics.get(idx).getTopicCode());
                                    }
                                    Log.e("Topics", "topics value" + String.valueOf(topicsList));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        if (imageItemsList.get(position).getGeoPolitical() != null) {
                            List<GeoPolitical> geopolitical = imageItemsList.get(position).getGeoPolitical();
                            try {
                                geoPoliticalList = new ArrayList<>();
                                if (!geopolitical.isEmpty()) {
                                    geoPoliticalList.clear();
                                    for (int idx = 0; idx < geopolitical.size(); idx++) {
                                        if (geopolitical.get(idx).getGpCode().equals("Default  / All GPIDs")) {
                                            geoPoliticalList.remove(geopolitical.get(idx).getGpCode());
                                        } else {
                                            geoPoliticalList.add(geopolitical.get(idx).getGpCode());
                                        }
                                    }
                                    Log.e(TAG, "Geopolitical value:-" + String.valueOf(geoPoliticalList));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        if (imageItemsList.get(position).getEntity() != null) {
                            List<Entity> etntity = imageItemsList.get(position).getEntity();
                            try {
                                entityList = new ArrayList<>();
                                if (!etntity.isEmpty()) {
                                    entityList.clear();
                                    for (int idx = 0; idx < etntity.size(); idx++) {
                                        entityList.add(etntity.get(idx).getEntityCode());
                                    }
                                    Log.e(TAG, "Entity value:-" + String.valueOf(entityList));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        if (imageItemsList.get(position).getCustomMetaTags() != null) {
                            List<CustomMetaTag> customMetaTag = imageItemsList.get(position).getCustomMetaTags();
                            try {
                                customMetaTagsList = new ArrayList<>();
                                if (!customMetaTag.isEmpty()) {
                                    customMetaTagsList.clear();
                                    for (int idx = 0; idx < customMetaTag.size(); idx++) {
                                        customMetaTagsList.add(customMetaTag.get(idx).getMetatag());
                                    }
                                    Log.e(TAG, " Custome Meta Tagvalue:-" + String.valueOf(customMetaTagsList));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        //*****************Loading Slider Image Fragment***********
                        if (Integer.valueOf(3).equals(imageItemsList.get(position).getCId())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("i_id", imageItemsList.get(position).getIId());
                            bundle.putDouble("rating", imageItemsList.get(position).getRating());
                            bundle.putInt("c_id", imageItemsList.get(position).getCId());
                            bundle.putInt("minutes_to_read", imageItemsList.get(position).getMinutesToRead());
                            bundle.putInt("RotaOrder", imageItemsList.get(position).getRotaOrder());
                            bundle.putInt("position", position);
                            bundle.putInt("page_number", getPageNumber(position));
                            bundle.putString("origin", "Home_Page");
                            bundle.putString("uploaded_by", imageItemsList.get(position).getUploadedBy());
                            bundle.putString("user_device_id", imageItemsList.get(position).getUserDeviceId());
                            bundle.putInt("viewCount", imageItemsList.get(position).getViewCount());
                            // These counts come from the row's own model values, so likes made in
                            // an open sheet since the last page load are not reflected here.
                            bundle.putInt("likecount", imageItemsList.get(position).getLikecount());
                            bundle.putInt("unlikeCount", imageItemsList.get(position).getUnlikeCount());
                            bundle.putInt("shareCount", imageItemsList.get(position).getShareCount());
                            bundle.putInt("source_id", imageItemsList.get(position).getSourceId());
                            bundle.putString("hash_id", imageItemsList.get(position).getHashId());
                            bundle.putString("share_url", imageItemsList.get(position).getShareUrl());
                            bundle.putString("share_string", imageItemsList.get(position).getShareString());
                            bundle.putString("source_URL", imageItemsList.get(position).getSourceURL());
                            bundle.putString("internal_url", imageItemsList.get(position).getInternalUrl());
                            bundle.putString("description", imageItemsList.get(position).getDescription());
                            bundle.putString("name", imageItemsList.get(position).getName());
                            bundle.putString("external_url", imageItemsList.get(position).getExternalUrl());
                            bundle.putString("mtcode", imageItemsList.get(position).getMtcode());
                            bundle.putString("content_type", imageItemsList.get(position).getContentType());
                            bundle.putString("date_created", String.valueOf(imageItemsList.get(position).getDateCreated()));
                            //Topics, GeoPolitical Entity, Custom Tag
                            bundle.putSerializable("topics", (Serializable) topicsList);
                            bundle.putSerializable("geopolitical", (Serializable) geoPoliticalList);
                            bundle.putSerializable("entity", (Serializable) entityList);
                            bundle.putSerializable("customTag", (Serializable) customMetaTagsList);
                            SliderImageFragment sif = new SliderImageFragment();

                            sif.setArguments(bundle);
                            ((HomeActivity) context).loadFragment(sif);
                            //*****************Loading Web Fragment***********
                        } else if (Integer.valueOf(2).equals(imageItemsList.get(position).getCId())) {
                            Bundle bundle = new Bundle();
                            try {
                                bundle.putInt("i_id", imageItemsList.get(position).getIId());
                                bundle.putString("external_url", imageItemsList.get(position).getExternalUrl());
                                bundle.putString("source_url", imageItemsList.get(position).getSourceURL());
                                bundle.putInt("RotaOrder", imageItemsList.get(position).getRotaOrder());
                                bundle.putInt("position", position);
                                bundle.putInt("page_number", getPageNumber(position));
                                bundle.putString("origin", "Home_Page");
                                WebFragment webView = new WebFragment();
                                webView.setArguments(bundle);
                                ((HomeActivity) context).loadFragment(webView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("i_id", imageItemsList.get(position).getIId());
                            bundle.putDouble("rating", imageItemsList.get(position).getRating());
                            if (imageItemsList.get(position).getCId() != null) {
                                bundle.putInt("c_id", imageItemsList.get(position).getCId());
                            }
                            bundle.putInt("minutes_to_read", imageItemsList.get(position).getMinutesToRead());
                            bundle.putInt("RotaOrder", imageItemsList.get(position).getRotaOrder());
                            bundle.putInt("position", position);
                            bundle.putInt("page_number", getPageNumber(position));
                            bundle.putString("origin", "Home_Page");
                            bundle.putString("uploaded_by", imageItemsList.get(position).getUploadedBy());
                            bundle.putString("user_device_id", imageItemsList.get(position).getUserDeviceId());
                            bundle.putInt("viewCount", imageItemsList.get(position).getViewCount());
                            bundle.putInt("likecount", imageItemsList.get(position).getLikecount());
                            bundle.putInt("unlikeCount", imageItemsList.get(position).getUnlikeCount());
                            bundle.putInt("shareCount", imageItemsList.get(position).getShareCount());
                            bundle.putInt("source_id", imageItemsList.get(position).getSourceId());
                            bundle.putString("hash_id", imageItemsList.get(position).getHashId());
                            bundle.putString("share_url", imageItemsList.get(position).getShareUrl());
                            bundle.putString("share_string", imageItemsList.get(position).getShareString());
                            bundle.putString("source_URL", imageItemsList.get(position).getSourceURL());
                            bundle.putString("internal_url", imageItemsList.get(position).getInternalUrl());
                            bundle.putString("description", imageItemsList.get(position).getDescription());
                            bundle.putString("name", imageItemsList.get(position).getName());
                            bundle.putString("external_url", imageItemsList.get(position).getExternalUrl());
                            bundle.putString("mtcode", imageItemsList.get(position).getMtcode());
                            bundle.putString("content_type", imageItemsList.get(position).getContentType());
                            bundle.putString("date_created", String.valueOf(imageItemsList.get(position).getDateCreated()));
                            //Topics, GeoPolitical Entity, Custom Tag
                            bundle.putSerializable("topics", (Serializable) topicsList);
                            bundle.putSerializable("geopolitical", (Serializable) geoPoliticalList);
                            bundle.putSerializable("entity", (Serializable) entityList);
                            bundle.putSerializable("customTag", (Serializable) customMetaTagsList);
                            Image_Detail_Fragment idf = new Image_Detail_Fragment();
                            idf.setArguments(bundle);
                            ((HomeActivity) context).loadFragment(idf);
                        }
                    }
                });

                // A null internal URL leaves the drawee showing whatever image the recycled view
                // last held.
                if (imageItemsList.get(position).getInternalUrl() != null) {
                    try {
                        mi.wrapContentDraweeView.setImageURI(imageItemsList.get(position).getInternalUrl());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            }

        }
    }

    /**
     * Treats a null list as empty, since setImageItemsList accepts any reference.
     */
    @Override
    public int getItemCount() {
        return imageItemsList == null ? 0 : imageItemsList.size();
    }


    /**
     * Taken from the entry's hashCode, so it depends on how InfographResult defines hashCode.
     */
    @Override
    public long getItemId(int position) {
        return imageItemsList.get(position).hashCode();
    }

    /**
     * Ad flags take priority: an entry flagged for AdMob is an AdMob row even when it is last, and
     * the Facebook flag is checked next. Only then is the last position reported as LOADING while
     * the footer is present. Example: with 21 entries and isLoadingAdded true, position 20 is
     * LOADING and positions 0 to 19 are ITEM unless they are flagged as ads.
     */
    @Override
    public int getItemViewType(int position) {
        if (imageItemsList.get(position).getAdmob()) {
            return NATIVE_AD_MOB;
        } else if (imageItemsList.get(position).getFb_ad()) {
            return NATIVE_FB_AD;
        } else {
            return (position == imageItemsList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
        }
    }

    /*
   Helpers
   _________________________________________________________________________________________________
    */
    public void add(InfographResult r) {
        // Appends at the end and notifies only that insertion. Example: a list of 20 receives the
        // new item at index 20.
        imageItemsList.add(r);
        notifyItemInserted(imageItemsList.size() - 1);
    }

    /**
     * Adds the items one at a time, so each item raises its own insertion notice.
     */
    public void addAll(List<InfographResult> moveResults) {
        for (InfographResult result : moveResults) {
            add(result);
        }
    }

    /**
     * Finds the first entry equal to r and removes it with a single notice. An entry that is not
     * in the list is ignored.
     */
    public void remove(InfographResult r) {
        int position = imageItemsList.indexOf(r);
        if (position > -1) {
            imageItemsList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Along with the removal notice, the range change rebinds the rows after it, whose click
     * listeners captured their old positions. Example: removing index 3 from 10 entries rebinds
     * from index 3 onward. The position must be inside the list or remove throws.
     */
    public void removeItem(int position) {
        imageItemsList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, imageItemsList.size());
    }

    /**
     * Resets the footer flag first, then removes index 0 until the list is empty, sending one
     * removal notice per entry.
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
     * The footer is an empty InfographResult appended at the end. getItemViewType recognises it by
     * its position and isLoadingAdded, not by its content.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new InfographResult());
    }

    /**
     * Removes the last entry whatever it is, so it should be called only while the footer is still
     * last. On an empty list, getItem(-1) throws.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = imageItemsList.size() - 1;
        InfographResult result = getItem(position);

        if (result != null) {
            imageItemsList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public InfographResult getItem(int position) {
        return imageItemsList.get(position);
    }

    /**
     * Main list's content ViewHolder
     */
    protected class ImageVH extends RecyclerView.ViewHolder {
        private TextView title, subtitle, in;
        private ImageView overflow, save;
        private ImageView image;
        private CardView cardView;
        private ImageView promoted;
        private FloatingActionButton fab;
        private WrapContentDraweeView wrapContentDraweeView;
        private CircleImageView civ;

        /**
         * Looks up the card's views once per holder. subtitle is bound to R.id.count and civ to
         * R.id.save_bookmark, and onBindViewHolder fills and wires them on each bind.
         */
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

    /**
     * Holder for the native_ad layout. ivAdIcon is a MediaView and is passed as the icon view to
     * registerViewForInteraction.
     */
    private static class AdHolder extends RecyclerView.ViewHolder {
        private NativeAdLayout nativeAdLayout;
        private MediaView mvAdMedia;
        private MediaView ivAdIcon;
        private TextView tvAdTitle;
        private TextView tvAdSocialContext;
        private TextView tvAdBody;
        private AppCompatButton btnAdCallToAction;
        private TextView tvAdSponsoredLabel;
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

    /*
   Loading ViewHolder
   _________________________________________________________________________________________________
    */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }

    }

    /*
   UnifiedAdViewHolder
   _________________________________________________________________________________________________
    */
    @SuppressWarnings("DanglingJavadoc")
    public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {

        private UnifiedNativeAdView adView;
        private com.google.android.gms.ads.formats.MediaView ad_media;
        private TextView ad_headline, ad_body;
        private AppCompatButton ad_call_to_action;
        private TextView ad_price;
        private TextView ad_store;
        private TextView ad_advertiser;
        private RatingBar ad_stars;
        private ImageView ad_icon;
        private CardView cardView;

        /**
         * Finds the ad views inside the inflated ad_unified layout. The load callback later
         * registers them with adView and adds adView back into cardView.
         */
        public UnifiedNativeAdViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.adCardView);
            adView = view.findViewById(R.id.ad_view);

            // The MediaView will display a video asset if one is present in the ad, and the
            // first image asset otherwise.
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

    /**
     * If the row is bookmarked, the flags stay as they are. Otherwise every row's flag becomes
     * true and this row's becomes false. Example: flags [false, true, false] with position 0
     * become [false, true, true]. notifyDataSetChanged then rebinds every row so the icons follow
     * the new flags.
     */
    public void deselectList(int position) {
        if (imageItemsList.get(position).getBookmarkFlag()) {
            imageItemsList.get(position).setBookmarkFlag(true);
        } else {
            for (int i = 0; i < imageItemsList.size(); i++) {
                imageItemsList.get(i).setBookmarkFlag(true);
            }
            imageItemsList.get(position).setBookmarkFlag(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Pages hold 20 rows each. Example: position 45 gives 45 / 20 + 1 = 3, and position 20 gives
     * page 2.
     */
    public int getPageNumber(int position) {
        //position 0 upto 19
        return position / 20 + 1;
    }

    /*
   Retrofit API call and Response method for Follow Button
   _________________________________________________________________________________________________
    */
    private void saveFollow() {
        // Sends the follow for source_id as users, with the token. Any HTTP response, success or
        // error, is ignored, and only a transport failure shows the server busy toast.
        final Call<FollowItem> followCall = callSaveFollowApi();
        followCall.enqueue(new Callback<FollowItem>() {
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
        // source_id is 0 when the tapped row had none, and it is sent as the string "0".
        return infographService.saveFollow(String.valueOf(source_id), users, token);
    }

    /*
   Like Audit :Retrofit API call and Response method
   _________________________________________________________________________________________________
    */
    //API call1:LikeAudit
    private void loadLikeAudit() {
        // First step of a like: writes a like audit for info_graph, stores the returned uauId
        // under LIKE_USER_AU_ID, and then calls saveLike, which reads that id back from
        // SharedPreferences. A null body throws inside the try, which ends the chain with the
        // server busy toast.
        Log.d(TAG, "loadLikeAudit: ");
        Call<AuditItem> likeAudit = callLikeAuditApi();
        likeAudit.enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem audit = response.body();
                    Utils.setValueInSharedPreference(context, DataConstants.LIKE_USER_AU_ID, String.valueOf(audit.getUauId()));
                    //FIRE Like API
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
     * The position, page, origin and rota values are the ones the overflow tap stored for this
     * row.
     */
    private Call<AuditItem> callLikeAuditApi() {
        return auditService.saveLikeAudit(token, like_audit_type, u_id, like_au_id, e_id, users, String.valueOf(info_graph), page_number, position1, origin, rota_order);
    }

    /*
   Save Like:Retrofit API call and Response method
   _________________________________________________________________________________________________
    */
    //API call 2:Save Like
    private void saveLike() {
        // Saves the like using the audit id just stored. Only a successful response adds one to
        // likecount, but the flags are reloaded in either case so the sheet's icons follow the
        // server.
        Log.d(TAG, "saveLike: ");
        Call<LikeItem> saveLike = callSaveLikeApi();
        saveLike.enqueue(new Callback<LikeItem>() {
            @Override
            public void onResponse(Call<LikeItem> call, Response<LikeItem> response) {
                try {
                    if (response.isSuccessful()) {
                        ++likecount;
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

    private Call<LikeItem> callSaveLikeApi() {
        // The audit id is read back at call time, so saveLike must run after loadLikeAudit has
        // stored it.
        return infographService.saveLike(Utils.getValueFromSharedPreference(context, DataConstants.LIKE_USER_AU_ID), u_id, String.valueOf(info_graph), token);
    }

    /*
   UnLike Audit :Retrofit API call and Response method
   _________________________________________________________________________________________________
    */
    //API call1:UnLikeAudit
    private void loadUnlikeAudit() {
        // Unlike counterpart of loadLikeAudit: the returned uauId is stored under
        // UNLIKE_USER_AU_ID and saveUnlike follows.
        Log.d(TAG, "loadUnLikeAudit: ");
        Call<AuditItem> unLikeAudit = callUnlikeAuditApi();
        unLikeAudit.enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem audit = response.body();
                    Utils.setValueInSharedPreference(context, DataConstants.UNLIKE_USER_AU_ID, String.valueOf(audit.getUauId()));

                    //FIRE Unlike API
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

    /*
   Save Unlike:Retrofit API call and Response method
   _________________________________________________________________________________________________
    */
    //API call 2:Save Unlike
    private void saveUnlike() {
        // A successful response adds one to unlikecount. The flags are reloaded either way.
        Log.d(TAG, "saveUnlike: ");
        Call<UnlikeItem> saveUnlike = callSaveUnlikeApi();
        saveUnlike.enqueue(new Callback<UnlikeItem>() {
            @Override
            public void onResponse(Call<UnlikeItem> call, Response<UnlikeItem> response) {
                try {
                    if (response.isSuccessful()) {
                        ++unlikecount;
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

    /*
   Bookmark Audit :Retrofit API call and Response method
   _________________________________________________________________________________________________
    */
    //API call1:Save Bookmark Audit
    private void loadBookmarkAudit() {
        // Bookmark chain from the sheet: writes the audit, stores the uauId under
        // BOOKMARK_USER_AU_ID, then calls saveBookmark for info_graph.
        Log.d(TAG, "loadBookmarkAudit: ");
        Call<AuditItem> bookmarkAudit = callBookmarkAuditApi();
        bookmarkAudit.enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem audit = response.body();
                    Utils.setValueInSharedPreference(context, DataConstants.BOOKMARK_USER_AU_ID, String.valueOf(audit.getUauId()));

                    //FIRE Bookmark API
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

    /*
   Save Bookmark:Retrofit API call and Response method
   _________________________________________________________________________________________________
    */
    //API call 2:Save Bookmark
    private void saveBookmark() {
        // Reloads the flags on any HTTP response, success or error, so the sheet's bookmark icon
        // follows what the server reports.
        Log.d(TAG, "saveBookmark: ");
        Call<BookmarkItem> saveBookmark = callSaveBookmarkApi();
        saveBookmark.enqueue(new Callback<BookmarkItem>() {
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
        // Shares BOOKMARK_USER_AU_ID with the card toggle's saveHomeBookmark, so each reads
        // whichever audit id was stored last.
        return infographService.saveBookmark(Utils.getValueFromSharedPreference(context, DataConstants.BOOKMARK_USER_AU_ID), u_id, String.valueOf(info_graph), token);
    }

    /*
   Load Home Page Flag Values for like,Unlike,Bookmarks :Retrofit API call and Response method
   _________________________________________________________________________________________________
    */
    //Load all the Flag Value
    private void loadFlag() {
        // Fetches the like, unlike and bookmark flags for info_graph and writes them to the static
        // DataConstants flags and the open sheet's icons. When several results arrive, the last
        // one wins. A count of 0 resets all three flags and icons, and a negative count changes
        // nothing. A null body throws at getCount and is caught without a toast.
        Log.d(TAG, "loadFlag: ");
        Call<FlagItem> flag = callFlagApi();
        flag.enqueue(new Callback<FlagItem>() {
            @Override
            public void onResponse(Call<FlagItem> call, Response<FlagItem> response) {
                try {
                    FlagItem flag = response.body();
                    int flagCount = flag.getCount();
                    // The inner catch also absorbs errors from repainting the icons, leaving the
                    // flags as far as they had been set.
                    try {
                        if (flagCount > 0) {
                            List<FlagResult> flagresult = fetchResults(response);
                            for (FlagResult result : flagresult) {
                                DataConstants.IS_LIKED = result.getLikeFlag();
                                DataConstants.IS_UNLIKED = result.getUnlikeFlag();
                                DataConstants.IS_BOOKMARKED = result.getBookmarkFlag();

                                if (DataConstants.IS_LIKED == true) {
                                    iv_like.setImageResource(R.drawable.ic_liked_icn);
                                } else {
                                    iv_like.setImageResource(R.drawable.ic_like_bottom_sheet_white);
                                }

                                if (DataConstants.IS_UNLIKED == true) {
                                    iv_unlike.setImageResource(R.drawable.ic_unliked_icn);
                                } else {
                                    iv_unlike.setImageResource(R.drawable.ic_unlike_bottom_sheet_white);
                                }

                                if (DataConstants.IS_BOOKMARKED == true) {
                                    iv_bookmark.setImageResource(R.drawable.ic_bookmark_bottomsheet_color);
                                } else {
                                    iv_bookmark.setImageResource(R.drawable.ic_bookmark_bottomsheet_white);
                                }
                            }
                        } else if (flagCount == 0) {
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
                // Cancels the failed call, and the flags keep their previous values.
                call.cancel();
            }
        });
    }

    /**
     * Reads the body again. Callers use it only after seeing a count above 0.
     */
    private List<FlagResult> fetchResults(Response<FlagItem> response) {
        FlagItem flagItem = response.body();
        return flagItem.getResults();
    }

    private Call<FlagItem> callFlagApi() {
        // Keyed by info_graph from the last overflow tap, not by info_graph_home.
        return infographService.getFlagValue(token, u_id, String.valueOf(info_graph));
    }

    /*
    Get BookmarkId and delete the Bookmark API call (bottom sheet)
          _________________________________________________________________________________________________
    */
    private void loadBookmarkId() {
        // Looks up the bookmark id for info_graph and stores the first result's bmId under
        // BOOKMARK_ID for saveUnBookmark. No count check is made, so an empty result list throws
        // IndexOutOfBoundsException, which the catch turns into the server busy toast.
        Log.d(TAG, "GettingBookmarkId: ");
        Call<BookmarkItem> getbookmarkid = callGetBookmarkIdApi();
        getbookmarkid.enqueue(new Callback<BookmarkItem>() {
            @Override
            public void onResponse(Call<BookmarkItem> call, Response<BookmarkItem> response) {
                try {
                    List<BookmarkResult> results = response.body().getResults();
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
     * Writes the unbookmark audit through the saveBookmarkAudit endpoint with the unbookmark type
     * and id. Its response is not read.
     */
    private void loadUnBookmarkAudit() {
        Log.d(TAG, "loadUnBookmarkAudit: ");
        Call<AuditItem> unBookmarkAudit = callUnBookmarkAuditApi();
        unBookmarkAudit.enqueue(new Callback<AuditItem>() {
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

    private Call<AuditItem> callUnBookmarkAuditApi() {
        return auditService.saveBookmarkAudit(token, unbookmark_audit_type, u_id, unbookmark_au_id, e_id, users, String.valueOf(info_graph), page_number, position1, origin, rota_order);
    }

    /**
     * Deletes the bookmark whose id loadBookmarkId stored. Only HTTP 204 triggers the flag reload,
     * and any other status ends the chain without a message.
     */
    private void saveUnBookmark() {
        Log.d(TAG, "saveUnBookmark: ");
        Call<ResponseBody> deletebookmark = infographService.deleteBookmark(Utils.getIntValueFromSharedPreference(context, String.valueOf(DataConstants.BOOKMARK_ID)));
        deletebookmark.enqueue(new Callback<ResponseBody>() {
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

    /*
    Get LikeId and delete the Like API call
          _________________________________________________________________________________________________
    */
    private void loadLikeId() {
        // Finds the current like's id for info_graph. With a count above 0 it stores the first
        // likeId under LIKE_ID and deletes that like. A count of 0 only logs the status code.
        Log.d(TAG, "GettingLikeId: ");
        Call<LikeItem> getlikeid = callGetLikeIdApi();
        getlikeid.enqueue(new Callback<LikeItem>() {
            @Override
            public void onResponse(Call<LikeItem> call, Response<LikeItem> response) {
                try {
                    LikeItem likeItem = response.body();
                    int likeid_count = likeItem.getCount();
                    if (likeid_count > 0) {
                        List<LikeResult> results = response.body().getResults();
                        Utils.setIntValueInSharedPreference(context, DataConstants.LIKE_ID, results.get(0).getLikeId());
                        Log.d(TAG, "Get LikeId:-" + Utils.getIntValueFromSharedPreference(context, DataConstants.LIKE_ID));
                        //FIRE DELETE API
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
     * On HTTP 204, likecount drops by one and the flags reload. Example: likecount 5 becomes 4.
     * Any other status leaves both untouched.
     */
    private void deleteLike() {
        Log.d(TAG, "loadDeleteLike ");
        Call<ResponseBody> deletelike = infographService.deleteLike(Utils.getIntValueFromSharedPreference(context, String.valueOf(DataConstants.LIKE_ID)));
        deletelike.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 204) {
                        --likecount;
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

    /*
   Get UnlikeId and delete the Unlike API call
   _________________________________________________________________________________________________
    */
    //Get UnLikeId API call
    private void loadUnlikeId() {
        // Same shape as loadLikeId for unlikes: with a count above 0 it stores the first unlikeId
        // under UNLIKE_ID, then calls deleteUnlike.
        Log.d(TAG, "GettingUnlikeId: ");
        Call<UnlikeItem> getunlikeid = callGetUnlikeIdApi();
        getunlikeid.enqueue(new Callback<UnlikeItem>() {
            @Override
            public void onResponse(Call<UnlikeItem> call, Response<UnlikeItem> response) {
                try {
                    UnlikeItem unlikeItem = response.body();
                    int unlikeid_count = unlikeItem.getCount();
                    if (unlikeid_count > 0) {
                        List<UnlikeResult> results1 = response.body().getResults();
                        Utils.setIntValueInSharedPreference(context, DataConstants.UNLIKE_ID, results1.get(0).getUnlikeId());
                        Log.d(TAG, "Get UnlikeId:-" + Utils.getIntValueFromSharedPreference(context, DataConstants.UNLIKE_ID));
                        //FIRE DELETE API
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
     * On HTTP 204, unlikecount drops by one and the flags reload. Other statuses change nothing.
     */
    private void deleteUnlike() {
        Log.d(TAG, "loadDeleteUnLike ");
        Call<ResponseBody> deleteunlike = infographService.deleteUnlike(Utils.getIntValueFromSharedPreference(context, String.valueOf(DataConstants.UNLIKE_ID)));
        deleteunlike.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 204) {
                        --unlikecount;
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

    /*
   Load Home Page Flag Values for Bookmarkflag  :Retrofit API call and Response method
   _________________________________________________________________________________________________
    */
    //Load the Bookmark Flag Value
    private void loadBookmarkFlag() {
        // Card-side flag load keyed by info_graph_home. It updates only IS_BOOKMARKED, touches no
        // view, and the last result wins when several come back. A count of 0 sets the flag to
        // false.
        Log.d(TAG, "loadBookmarkFlag: ");
        Call<FlagItem> flag = callBookmarkFlagApi();
        flag.enqueue(new Callback<FlagItem>() {
            @Override
            public void onResponse(Call<FlagItem> call, Response<FlagItem> response) {
                try {
                    FlagItem flag = response.body();
                    int flagCount = flag.getCount();
                    try {
                        if (flagCount > 0) {
                            List<FlagResult> flagresult = fetchResults(response);
                            for (FlagResult result : flagresult) {
                                DataConstants.IS_BOOKMARKED = result.getBookmarkFlag();
                            }
                        } else if (flagCount == 0) {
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

    /*
   On Home Page only for Bookmarks :Retrofit API call and Response method
   _________________________________________________________________________________________________
    */
    private void loadHomeBookmarkAudit() {
        // Add path of the card toggle: writes an audit for info_graph_home, stores the uauId under
        // BOOKMARK_USER_AU_ID, then calls saveHomeBookmark.
        Log.d(TAG, "loadHomeBookmarkAudit: ");
        Call<AuditItem> commonLikeAudit = callHomeBookmarkAuditApi();
        commonLikeAudit.enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    //Audit
                    AuditItem audit = response.body();
                    Utils.setValueInSharedPreference(context, DataConstants.BOOKMARK_USER_AU_ID, String.valueOf(audit.getUauId()));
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
        // page_number, position1, origin and rota_order are set by the card tap for this row.
        return auditService.saveBookmarkAudit(token, bookmark_audit_type, u_id, bookmark_au_id, e_id, users, String.valueOf(info_graph_home), page_number, position1, origin, rota_order);
    }

    /*
   Save Bookmark On Home Page
   _________________________________________________________________________________________________
    */
    //API call 2:Save Bookmark
    private void saveHomeBookmark() {
        // Saves the bookmark for info_graph_home and refreshes IS_BOOKMARKED on any HTTP response.
        // The card icon was already switched by the tap.
        Log.d(TAG, "saveHomeBookmark: ");
        Call<BookmarkItem> saveBookmark = callSaveHomeBookmarkApi();
        saveBookmark.enqueue(new Callback<BookmarkItem>() {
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

    /*
   Unbookmark Audit On Home Page
   _________________________________________________________________________________________________
    */
    private void loadHomeUnBookmarkAudit() {
        // Called from saveHomeUnBookmark after a 204 delete, so the card's unbookmark audit is
        // written only once the removal has succeeded. Its response is ignored.
        Log.d(TAG, "loadHomeUnBookmarkAudit: ");
        Call<AuditItem> commonLikeAudit = callHomeUnBookmarkAuditApi();
        commonLikeAudit.enqueue(new Callback<AuditItem>() {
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
        return auditService.saveBookmarkAudit(token, unbookmark_audit_type, u_id, unbookmark_au_id, e_id, users, String.valueOf(info_graph_home), page_number, position1, origin, rota_order);
    }

    /*
   Get BookmarkId and delete the Bookmark API call
          _________________________________________________________________________________________________
    */
    private void loadHomeBookmarkId() {
        // Removal path of the card toggle. Unlike loadBookmarkId, it checks the count first: above
        // 0, it stores the first bmId under BOOKMARK_ID and deletes that bookmark. At 0 it only
        // logs, and the card icon stays as the tap set it.
        Log.d(TAG, "GettingBookmarkId: ");
        Call<BookmarkItem> getbookmarkid = callHomeBookmarkIdApi();
        getbookmarkid.enqueue(new Callback<BookmarkItem>() {
            @Override
            public void onResponse(Call<BookmarkItem> call, Response<BookmarkItem> response) {
                try {

                    BookmarkItem bookmarkItem = response.body();
                    int bookmarkid_count = bookmarkItem.getCount();
                    if (bookmarkid_count > 0) {
                        List<BookmarkResult> results = response.body().getResults();
                        Utils.setIntValueInSharedPreference(context, DataConstants.BOOKMARK_ID, results.get(0).getBmId());
                        Log.d(TAG, "BookmarkId:-" + Utils.getIntValueFromSharedPreference(context, DataConstants.BOOKMARK_ID));
                        saveHomeUnBookmark();
                    } else if (bookmarkid_count == 0) {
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
     * On HTTP 204, this sends the unbookmark audit and reloads IS_BOOKMARKED, and neither call
     * waits for the other.
     */
    private void saveHomeUnBookmark() {
        Log.d(TAG, "saveUnBookmark: ");
        Call<ResponseBody> deletebookmark = infographService.deleteBookmark(Utils.getIntValueFromSharedPreference(context, String.valueOf(DataConstants.BOOKMARK_ID)));
        deletebookmark.enqueue(new Callback<ResponseBody>() {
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
