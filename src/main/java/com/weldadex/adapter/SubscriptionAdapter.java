/*
 * Feeds a RecyclerView from a list of SubscriptionResult rows, showing content cards, a loading
 * footer and two kinds of native ad rows chosen by c_id. Card taps open detail fragments through
 * HomeActivity, while the bookmark icon and a bottom sheet of actions send Retrofit requests in
 * chains: an audit call stores a returned id in shared preferences, a save call reads it back, and
 * removals look up an id, delete it and then refresh flags. The chains share adapter fields set at
 * tap time and the global flags in DataConstants, which the sheet reads to pick each action.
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
import com.weldadex.model.subscription_model.CustomMetaTag;
import com.weldadex.model.subscription_model.Entity;
import com.weldadex.model.subscription_model.GeoPolitical;
import com.weldadex.model.subscription_model.SubscriptionResult;
import com.weldadex.model.subscription_model.Topic;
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
 * Positions index straight into subscriptionResultList, so ad rows and the loading footer occupy
 * positions too. The card's tap listeners capture the position they were bound with and read the
 * row again when tapped, so a row moved without a rebind would be read at its old index.
 */
public class SubscriptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "SubscriptionAdapter";
    /**
     * Audit ids and request parameters for the audit and save calls. The ids and audit types are
     * reset on every bind. page_number, position1, origin and rota_order are set when a
     * card's overflow or bookmark icon is tapped, so actions report the card tapped last.
     */
    private String bookmark_au_id, unbookmark_au_id, like_au_id, unlike_au_id, like_audit_type, unlike_audit_type, bookmark_audit_type,
            unbookmark_audit_type, token, page_number, position1, origin, rota_order, e_id;
    /**
     * Subtitle text for the row currently being bound. Because it is a field rather than a local,
     * onBindViewHolder resets it to null before reading each row's topics; only the first topic's
     * code is used.
     */
    private String topic_code;
    /**
     * Used for resources, toasts, shared preferences and request ids. The card handlers cast it to
     * HomeActivity to open fragments, so a context of any other type throws ClassCastException on
     * those taps.
     */
    private Context context;
    /**
     * View type codes. getItemViewType returns NATIVE_AD_MOB for rows with c_id 8 and NATIVE_FB_AD
     * for c_id 9. onCreateViewHolder and onBindViewHolder switch on the same four codes, so a new
     * type needs a case in all three places.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private static final int NATIVE_AD_MOB = 2;
    private static final int NATIVE_FB_AD = 3;
    /**
     * True while the last entry is the empty placeholder appended by addLoadingFooter.
     * getItemViewType reports that last position as LOADING only while this is set; clear and
     * removeLoadingFooter reset it.
     */
    private boolean isLoadingAdded = false;
    /**
     * The bottom sheet built by the most recent overflow tap. The detail and similar-items actions
     * dismiss it after handing a fragment to HomeActivity.
     */
    private BottomSheetDialog mDialog;
    /**
     * Views of the latest bottom sheet, reassigned on every overflow tap. loadFlag repaints
     * iv_like, iv_unlike and iv_bookmark through these fields, so a flag reply always lands on the
     * sheet built last, even if an older sheet sent the request.
     */
    private LinearLayout imageDetailsLayout, likeLayout, unlikeLayout, bookmarkLayout, similarInfographLayout, saveLayout;
    private TextView textViewDetails, textLike, textUnlike, textBookmark, textSimilarInfograph, textFollow, sourceName;
    private ImageView iv_like, iv_unlike, iv_bookmark;
    private CircularImageView circularImageView;
    /**
     * Both are set from DataConstants.USER_ANNOM on every bind and sent as the user fields of the
     * audit, save and lookup requests.
     */
    private String u_id, users;
    private Button b1;
    /**
     * likecount and unlikecount are copied from the card on an overflow tap (0 when missing) and
     * moved by one after a successful like, unlike or delete; the detail action passes them on.
     * source_id is what saveFollow follows, info_graph is the item id for sheet actions, and
     * info_graph_home is the item id for the card's bookmark icon.
     */
    private int likecount, unlikecount, source_id, info_graph, info_graph_home;
    /**
     * Retrofit services rebuilt on every bind from WeldaDexApi.getClient(); the call builders
     * below read whichever instances the latest bind made.
     */
    private AuditService auditService;
    private InfographService infographService;
    /**
     * Backing list for every position, holding content rows, ad rows and the loading placeholder
     * alike. setSubscriptionResultList swaps the reference without notifying the RecyclerView, so
     * the caller has to notify it.
     */
    private List<SubscriptionResult> subscriptionResultList;
    /**
     * Tag code lists handed to the detail screens, rebuilt from the tapped row's lists (null when
     * the row has none).
     */
    private List<String> topicsList;
    private List<String> geoPoliticalList;
    private List<String> entityList;
    private List<String> customMetaTagsList;
    private String source_host, external_host, source_url;


    /**
     * Starts with an empty ArrayList so add, addAll and getItemCount work before any data is set.
     */
    public SubscriptionAdapter(Context context) {
        this.context = context;
        subscriptionResultList = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy; changes made through it reach the RecyclerView only if
     * the caller notifies.
     */
    public List<SubscriptionResult> getSubscriptionResultList() {
        return subscriptionResultList;
    }

    /**
     * Replaces the list reference without any notify call; a null list makes getItemCount return
     * 0.
     */
    public void setSubscriptionResultList(List<SubscriptionResult> subscriptionResultList) {
        this.subscriptionResultList = subscriptionResultList;
    }

    /**
     * Inflates the layout for the view type with attachToRoot false, since RecyclerView attaches
     * the view itself. A view type outside the four codes returns null.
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
                View googleNative = inflater.inflate(R.layout.ad_unified, parent, false);
                viewHolder = new UnifiedNativeAdViewHolder(googleNative);
                break;
            case NATIVE_FB_AD:
                // The native_ad layout's root must be a NativeAdLayout, since the inflated view is
                // cast to it before AdHolder looks up its children.
                NativeAdLayout fb = (NativeAdLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad, parent, false);

                viewHolder = new AdHolder(fb);
                break;
        }
        return viewHolder;
    }


    /**
     * Builds the content card holder from image_card, which has to contain every id that ImageVH
     * looks up.
     */
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.image_card, parent, false);
        viewHolder = new ImageVH(v1);
        return viewHolder;
    }

    /**
     * Runs for each row that scrolls into view. It first resets the identity and audit fields
     * shared by the request builders, leaving tap-set fields such as page_number as they were,
     * then binds by view type. Ad rows start a fresh ad load on every bind, so a recycled ad row
     * is filled again from a new request.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The stored MAC_ID value is the token sent with every request. The four audit id fields
        // and four audit type fields below receive the same four constants, one pair per action.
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

        // Both services are recreated on every bind; the request methods below are reached only
        // from taps and their reply chains, after at least one bind.
        infographService = WeldaDexApi.getClient().create(InfographService.class);
        auditService = WeldaDexApi.getClient().create(AuditService.class);

        final SubscriptionResult subscriptionResult = subscriptionResultList.get(position);

        switch (getItemViewType(position)) {

            case NATIVE_FB_AD:
                final AdHolder adHolder = (AdHolder) holder;

                // A recycled holder may still hold the AdOptionsView from an earlier load, so the
                // container is emptied before the new ad can add one.
                adHolder.adChoicesContainer.removeAllViews();
                // A new NativeAd for each bind; the listener below fills this holder once loading
                // finishes, which may be after the holder has been recycled for another row.
                final NativeAd nativeAd = new NativeAd(context,
                        "000000000000000_000000000000000");
                NativeAdListener nativeAdListener = new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError error) {
                        // Load errors are only logged; the holder's views are not hidden or reset
                        // here.
                        Log.e(TAG, "facebook native error : " + error.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.e(TAG, "Getting Fb Ad" + ad);
                        // Ignores callbacks whose ad is not the one created in this bind.
                        if (ad != nativeAd) {
                            return;
                        }
                        // Inflate Native Ad into Container
                        adHolder.adChoicesContainer.setVisibility(View.VISIBLE);
                        adHolder.nativeAdLayout.setVisibility(View.VISIBLE);
                        adHolder.tvAdTitle.setText(nativeAd.getAdvertiserName());
                        adHolder.tvAdSocialContext.setText(nativeAd.getAdSocialContext());
                        adHolder.tvAdBody.setText(nativeAd.getAdBodyText());
                        adHolder.btnAdCallToAction.setText(nativeAd.getAdCallToAction());
                        adHolder.tvAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                        // INVISIBLE keeps the button's space in the layout when the ad has no call
                        // to action.
                        adHolder.btnAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                        // The options view is built for this ad and layout and placed first, at
                        // index 0, in the container that was emptied at the start of the bind.
                        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adHolder.nativeAdLayout);
                        adHolder.adChoicesContainer.addView(adOptionsView, 0);

                        // Register the CTA button and the media view to listen for clicks.
                        List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(adHolder.btnAdCallToAction);
                        clickableViews.add(adHolder.mvAdMedia);

                        // The container is registered as the ad view together with the media and
                        // icon views; clicks go only to the button and media view listed above.
                        nativeAd.registerViewForInteraction(
                                adHolder.adChoicesContainer, adHolder.mvAdMedia, adHolder.ivAdIcon, clickableViews);

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };
                nativeAd.setAdListener(nativeAdListener);
                nativeAd.loadAd();
                break;

            case NATIVE_AD_MOB:
                final UnifiedNativeAdViewHolder adViewHolder = (UnifiedNativeAdViewHolder) holder;
                // The loader is built for a unified native ad; its callback registers each asset
                // view with adView, fills them and then puts adView back into the card.
                AdLoader.Builder builder = new AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000")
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
                                adViewHolder.adView.setMediaView(adViewHolder.ad_media);

                                // Register the view used for each individual asset.
                                adViewHolder.adView.setIconView(adViewHolder.ad_icon);
                                adViewHolder.adView.setHeadlineView(adViewHolder.ad_headline);
                                adViewHolder.adView.setBodyView(adViewHolder.ad_body);
                                adViewHolder.adView.setCallToActionView(adViewHolder.ad_call_to_action);
                                adViewHolder.adView.setAdvertiserView(adViewHolder.ad_advertiser);
                                adViewHolder.adView.setStarRatingView(adViewHolder.ad_stars);
                                adViewHolder.adView.setPriceView(adViewHolder.ad_price);
                                adViewHolder.adView.setStoreView(adViewHolder.ad_store);

                                // Headline, body, call to action and media are set without null
                                // checks; the optional assets after them are checked one by one.
                                adViewHolder.ad_headline.setText(unifiedNativeAd.getHeadline());
                                adViewHolder.ad_body.setText(unifiedNativeAd.getBody());
                                adViewHolder.ad_call_to_action.setText(unifiedNativeAd.getCallToAction());
                                adViewHolder.ad_media.setMediaContent(unifiedNativeAd.getMediaContent());

                                com.google.android.gms.ads.formats.NativeAd.Image icon = unifiedNativeAd.getIcon();

                                // Each optional asset is hidden with INVISIBLE rather than GONE
                                // when absent, so the ad layout keeps the same spacing whichever
                                // assets arrive.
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
                                    // getStarRating returns a Double, converted with floatValue
                                    // for the RatingBar.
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
                                // The card is emptied and adView added back, so the card ends up
                                // holding only the filled ad view.
                                adViewHolder.cardView.removeAllViews();
                                adViewHolder.cardView.addView(adViewHolder.adView);
                            }
                        });

                // Video ads start muted; the options are applied to the builder before the loader
                // is built.
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();

                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();

                builder.withNativeAdOptions(adOptions);
                // Hidden until onAdLoaded makes it visible, so nothing is shown while the request
                // runs or after it fails.
                adViewHolder.adView.setVisibility(View.INVISIBLE);

                AdLoader adLoader = builder.withAdListener(new AdListener() {
                    // A failed load does nothing here, leaving the ad view hidden.
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }

                    @Override
                    public void onAdLoaded() {
                        // The ad was loaded; display it!
                        Log.e("Ads", "loaded native ad");
                        adViewHolder.adView.setVisibility(View.VISIBLE);
                        adViewHolder.cardView.setVisibility(View.VISIBLE);
                    }
                }).build();

                // The request starts at once; the unified ad callback fills the views and
                // onAdLoaded shows them.
                adLoader.loadAd(new AdRequest.Builder().build());
                break;
            case ITEM:
                final ImageVH imageVH = (ImageVH) holder;

                // c_id 2 shows the promoted badge and any other value hides it. A null c_id leaves
                // the badge as the recycled holder last had it.
                if (subscriptionResultList.get(position).getCId() != null) {

                    try {

                        if (subscriptionResultList.get(position).getCId() == 2) {

                            imageVH.promoted.setVisibility(View.VISIBLE);
                        } else {
                            imageVH.promoted.setVisibility(View.GONE);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // A true flag shows the filled bookmark icon and false the outlined one; a null
                // flag leaves the recycled holder's icon unchanged.
                if (subscriptionResultList.get(position).getBookmarkFlag() != null) {

                    try {

                        if (subscriptionResultList.get(position).getBookmarkFlag()) {
                            imageVH.civ.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_24dp));

                        } else {
                            imageVH.civ.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_border_black_tint_24dp));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // topic_code is an adapter field, so it is cleared before this row's topics are
                // read. A row with no topics shows an empty subtitle.
                topic_code = null;
                if (subscriptionResultList.get(position).getTopics() != null) {
                    List<Topic> topicItems = subscriptionResultList.get(position).getTopics();
                    try {
                        if (!topicItems.isEmpty()) {
                            topic_code = topicItems.get(0).getTopicCode();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A null name leaves the recycled holder's previous title in place.
                if (subscriptionResultList.get(position).getName() != null) {

                    try {
                        imageVH.title.setText(subscriptionResultList.get(position).getName());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                imageVH.subtitle.setText(topic_code);

                imageVH.civ.setOnClickListener(new View.OnClickListener() {

                    // Bookmark toggle on the card itself. The branch follows the row's own
                    // bookmark flag, flipped on each tap, not the refreshed IS_BOOKMARKED. The icon
                    // is swapped before the request completes.
                    @Override
                    public void onClick(View view) {

                        // getPageNumber maps the position to a 20-item page; position 45, for
                        // example, is page 3.
                        Log.e("page", "gettingposition:-" + position + "page_number:-" + getPageNumber(position));

                        // The card icon works on info_graph_home, separate from info_graph, so it
                        // does not change the item targeted by an open sheet's like, unlike and
                        // bookmark actions.
                        info_graph_home = subscriptionResultList.get(position).getIId();
                        Log.d(TAG, "Infograph Id:-" + info_graph_home);
                        position1 = String.valueOf(position);
                        // These request fields are shared with the sheet's actions, so a tap here
                        // also changes the page, position, rota order and origin those actions
                        // send.
                        page_number = String.valueOf(getPageNumber(position));
                        rota_order = String.valueOf(subscriptionResultList.get(position).getRotaOrder());
                        origin = "Saved_sources_Page";

                        if (HomeActivity.isNetworkAvailable(context)) {

                            // Refreshes DataConstants.IS_BOOKMARKED for this item. Being
                            // asynchronous, it runs alongside the chain started below rather than
                            // before it.
                            loadBookmarkFlag();

                        } else {
                            Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                        }

                        // Boolean.TRUE.equals treats a null flag as not bookmarked, so such a row
                        // takes the add path.
                        if (Boolean.TRUE.equals(subscriptionResultList.get(position).getBookmarkFlag())) {

                            if (HomeActivity.isNetworkAvailable(context)) {

                                imageVH.civ.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_border_black_tint_24dp));

                                // Removal chain: loadHomeBookmarkId finds the bookmark id,
                                // saveHomeUnBookmark deletes it, and a 204 reply leads to the
                                // unbookmark audit and a flag refresh.
                                loadHomeBookmarkId();
                                // The row's flag flips at once, so the next tap takes the other
                                // branch even while this request is still running or if it fails.
                                subscriptionResultList.get(position).setBookmarkFlag(false);


                            } else {

                                Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();

                            }

                        } else if (HomeActivity.isNetworkAvailable(context)) {

                            imageVH.civ.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_24dp));

                            // Add chain: the audit returns a uau id, saveHomeBookmark sends it
                            // with the item id, and loadBookmarkFlag then refreshes IS_BOOKMARKED.
                            loadHomeBookmarkAudit();
                            subscriptionResultList.get(position).setBookmarkFlag(true);

                        } else {

                            Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();

                        }

                    }
                });

                // Copies the tapped card into the shared fields, starts a flag refresh and builds
                // a new bottom sheet. The sheet's like, unlike, bookmark and follow actions read
                // those shared fields when tapped, not the values at build time.
                imageVH.overflow.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        Log.e("page", "gettingposition:-" + position + "page_number:-" + getPageNumber(position));

                        // Values are copied when both ids are present. A missing count is taken
                        // as 0 and a missing source URL as null.
                        if (subscriptionResultList.get(position).getSourceId() != null
                                && subscriptionResultList.get(position).getIId() != null) {

                            try {

                                likecount = subscriptionResultList.get(position).getLikecount() != null ? subscriptionResultList.get(position).getLikecount() : 0;
                                unlikecount = subscriptionResultList.get(position).getUnlikeCount() != null ? subscriptionResultList.get(position).getUnlikeCount() : 0;
                                position1 = String.valueOf(position);
                                page_number = String.valueOf(getPageNumber(position));
                                rota_order = String.valueOf(subscriptionResultList.get(position).getRotaOrder());
                                origin = "Bottom_Sheet_Saved_sources_Page";
                                // getSourceId and getIId return objects that are unboxed into int
                                // fields; the null check above guards both.
                                source_id = subscriptionResultList.get(position).getSourceId();
                                Log.e(TAG, "source_id" + source_id);
                                info_graph = subscriptionResultList.get(position).getIId();
                                Log.e(TAG, "infograph_id" + info_graph);
                                source_url = subscriptionResultList.get(position).getSourceURL();
                                Log.e(TAG, "source_url:-" + source_url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Cleared first so a card without an external URL does not show the host
                        // of an earlier card.
                        external_host = null;
                        if (subscriptionResultList.get(position).getExternalUrl() != null) {

                            try {

                                URL url = new URL(subscriptionResultList.get(position).getExternalUrl());

                                external_host = url.getHost();

                                external_host = external_host.replace("www.", "");

                                Log.d("Host", "Third party external url " + external_host);

                            } catch (MalformedURLException e) {

                                e.printStackTrace();
                            }
                        }

                        // Parsed the same way as the external URL; a malformed source URL is
                        // printed and source_host keeps its earlier value.
                        if (subscriptionResultList.get(position).getSourceURL() != null) {

                            try {

                                URL url = new URL(subscriptionResultList.get(position).getSourceURL());

                                source_host = url.getHost();

                                source_host = source_host.replace("www.", "");

                                Log.d("Host", "Third party source url " + source_host);

                            } catch (MalformedURLException e) {

                                e.printStackTrace();
                            }
                        }

                        if (HomeActivity.isNetworkAvailable(context)) {

                            // Fetches like, unlike and bookmark flags for info_graph. Retrofit
                            // delivers the reply on the main thread after this handler returns, by
                            // which time the sheet views below have been assigned, so loadFlag can
                            // repaint them.
                            loadFlag();

                        } else {

                            Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();

                        }
                        // A new dialog per tap; its window is anchored at the bottom and sized to
                        // match the screen in both directions.
                        mDialog = new BottomSheetDialog(context);
                        Window window = mDialog.getWindow();
                        window.setGravity(Gravity.BOTTOM);
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                        // Inflated without a parent because setContentView places it in the
                        // dialog's own container.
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

                        // Empty when this card has no external URL or the URL failed to parse.
                        sourceName.setText(external_host);

                        // Builds the four tag-code lists from the row, then opens a screen chosen
                        // by c_id: 3 opens SliderImageFragment, 2 opens WebFragment, and any other
                        // value, null included, opens Image_Detail_Fragment.
                        imageDetailsLayout.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {

                                Log.e("page", "gettingposition:-" + position + "page_number:-" + getPageNumber(position));
                                // Reset to null so a row without a list sends null rather than the
                                // previous tap's codes.
                                topicsList = geoPoliticalList = entityList = customMetaTagsList = null;
                                if (subscriptionResultList.get(position).getTopics() != null) {
                                    List<Topic> topicItems = subscriptionResultList.get(position).getTopics();
                                    try {
                                        if (!topicItems.isEmpty()) {
                                            topicsList = new ArrayList<>();
                                            for (int i = 0; i < topicItems.size(); i++) {
                                                topicsList.add(topicItems.get(i).getTopicCode());
                                            }

                                            Log.e("Topics", "topics value" + String.valueOf(topicsList));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (subscriptionResultList.get(position).getGeoPolitical() != null) {
                                    List<GeoPolitical> geoPoliticalsList = subscriptionResultList.get(position).getGeoPolitical();
                                    try {
                                        // Only a non-empty source list creates a new list. Codes
                                        // equal to "Default  / All GPIDs", with two spaces, are
                                        // left out and the others keep their order; a null code
                                        // throws inside the try, and the list keeps what was added
                                        // before it.
                                        if (!geoPoliticalsList.isEmpty()) {
                                            geoPoliticalList = new ArrayList<>();
                                            geoPoliticalList.clear();
                                            for (int i = 0; i < geoPoliticalsList.size(); i++) {

                                                if (geoPoliticalsList.get(i).getGpCode().equals("Default  / All GPIDs")) {
                                                    geoPoliticalList.remove(geoPoliticalsList.get(i).getGpCode());
                                                } else {
                                                    geoPoliticalList.add(geoPoliticalsList.get(i).getGpCode());
                                                }
                                            }
                                            Log.e(TAG, "Geopolitical value:-" + String.valueOf(geoPoliticalList));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (subscriptionResultList.get(position).getEntity() != null) {
                                    List<Entity> entitiesList = subscriptionResultList.get(position).getEntity();
                                    try {
                                        if (!entitiesList.isEmpty()) {
                                            entityList = new ArrayList<>();
                                            entityList.clear();
                                            for (int i = 0; i < entitiesList.size(); i++) {
                                                entityList.add(entitiesList.get(i).getEntityCode());
                                            }

                                            Log.e(TAG, "Entity value:-" + String.valueOf(entityList));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (subscriptionResultList.get(position).getCustomMetaTags() != null) {
                                    List<CustomMetaTag> metaTagsList = subscriptionResultList.get(position).getCustomMetaTags();
                                    try {
                                        if (!metaTagsList.isEmpty()) {
                                            customMetaTagsList = new ArrayList<>();
                                            customMetaTagsList.clear();
                                            for (int i = 0; i < metaTagsList.size(); i++) {
                                                customMetaTagsList.add(metaTagsList.get(i).getMetatag());
                                            }

                                            Log.e(TAG, " Custome Meta value:-" + String.valueOf(customMetaTagsList));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Integer.valueOf(3).equals compares without unboxing, so a null
                                // c_id falls through to the last branch.
                                if (Integer.valueOf(3).equals(subscriptionResultList.get(position).getCId())) {

                                    Bundle bundle = new Bundle();
                                    bundle.putInt("i_id", subscriptionResultList.get(position).getIId());
                                    bundle.putDouble("rating", subscriptionResultList.get(position).getRating());
                                    bundle.putInt("c_id", subscriptionResultList.get(position).getCId());
                                    bundle.putInt("minutes_to_read", subscriptionResultList.get(position).getMinutesToRead());
                                    bundle.putInt("RotaOrder", subscriptionResultList.get(position).getRotaOrder());
                                    bundle.putInt("position", position);
                                    bundle.putInt("page_number", getPageNumber(position));
                                    // origin is the shared field, last set by an overflow or
                                    // card-icon tap.
                                    bundle.putString("origin", origin);
                                    bundle.putString("uploaded_by", subscriptionResultList.get(position).getUploadedBy());
                                    bundle.putString("user_device_id", subscriptionResultList.get(position).getUserDeviceId());
                                    bundle.putInt("viewCount", subscriptionResultList.get(position).getViewCount());
                                    // The counts come from the fields set on the overflow tap,
                                    // moved by any like, unlike or delete done in this sheet, not
                                    // from the row.
                                    bundle.putInt("likecount", likecount);
                                    bundle.putInt("unlikeCount", unlikecount);
                                    bundle.putInt("shareCount", subscriptionResultList.get(position).getShareCount());
                                    bundle.putInt("source_id", subscriptionResultList.get(position).getSourceId());
                                    bundle.putString("hash_id", subscriptionResultList.get(position).getHashId());
                                    bundle.putString("share_url", subscriptionResultList.get(position).getShareUrl());
                                    bundle.putString("share_string", subscriptionResultList.get(position).getShareString());
                                    bundle.putString("source_URL", subscriptionResultList.get(position).getSourceURL());
                                    bundle.putString("internal_url", subscriptionResultList.get(position).getInternalUrl());
                                    bundle.putString("description", subscriptionResultList.get(position).getDescription());
                                    bundle.putString("name", subscriptionResultList.get(position).getName());
                                    bundle.putString("external_url", subscriptionResultList.get(position).getExternalUrl());
                                    bundle.putString("mtcode", subscriptionResultList.get(position).getMtcode());
                                    bundle.putString("content_type", subscriptionResultList.get(position).getContentType());
                                    // String.valueOf turns a null date into the text "null".
                                    bundle.putString("date_created", String.valueOf(subscriptionResultList.get(position).getDateCreated()));
                                    // Each list is an ArrayList built above or null, so the
                                    // Serializable cast holds.
                                    bundle.putSerializable("topics", (Serializable) topicsList);
                                    bundle.putSerializable("geopolitical", (Serializable) geoPoliticalList);
                                    bundle.putSerializable("entity", (Serializable) entityList);
                                    bundle.putSerializable("customTag", (Serializable) customMetaTagsList);

                                    SliderImageFragment fragment = new SliderImageFragment();
                                    fragment.setArguments(bundle);

                                    // The adapter's context is cast to HomeActivity to hand over
                                    // the fragment, then the sheet is dismissed.
                                    HomeActivity homeActivity = (HomeActivity) context;
                                    homeActivity.loadFragment(fragment);

                                    mDialog.dismiss();
                                } else if (Integer.valueOf(2).equals(subscriptionResultList.get(position).getCId())) {

                                    // The web screen gets ids, both URLs and position data only.
                                    // Any exception while building it is printed and the sheet
                                    // stays open, since dismiss is inside the try.
                                    Bundle bundle = new Bundle();
                                    try {

                                        bundle.putInt("i_id", subscriptionResultList.get(position).getIId());
                                        bundle.putString("external_url", subscriptionResultList.get(position).getExternalUrl());
                                        bundle.putString("source_url", subscriptionResultList.get(position).getSourceURL());
                                        bundle.putInt("RotaOrder", subscriptionResultList.get(position).getRotaOrder());
                                        bundle.putInt("position", position);
                                        bundle.putInt("page_number", getPageNumber(position));
                                        bundle.putString("origin", origin);

                                        WebFragment fragment = new WebFragment();
                                        fragment.setArguments(bundle);

                                        HomeActivity homeActivity = (HomeActivity) context;
                                        homeActivity.loadFragment(fragment);

                                        mDialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {

                                    Bundle bundle = new Bundle();
                                    bundle.putInt("i_id", subscriptionResultList.get(position).getIId());
                                    bundle.putDouble("rating", subscriptionResultList.get(position).getRating());
                                    // c_id is only put when present, because putInt would have to
                                    // unbox a null.
                                    if (subscriptionResultList.get(position).getCId() != null) {
                                        bundle.putInt("c_id", subscriptionResultList.get(position).getCId());
                                    }
                                    bundle.putInt("minutes_to_read", subscriptionResultList.get(position).getMinutesToRead());
                                    bundle.putInt("RotaOrder", subscriptionResultList.get(position).getRotaOrder());
                                    bundle.putInt("position", position);
                                    bundle.putInt("page_number", getPageNumber(position));
                                    bundle.putString("origin", origin);
                                    bundle.putString("uploaded_by", subscriptionResultList.get(position).getUploadedBy());
                                    bundle.putString("user_device_id", subscriptionResultList.get(position).getUserDeviceId());
                                    bundle.putInt("viewCount", subscriptionResultList.get(position).getViewCount());
                                    bundle.putInt("likecount", likecount);
                                    bundle.putInt("unlikeCount", unlikecount);
                                    bundle.putInt("shareCount", subscriptionResultList.get(position).getShareCount());
                                    bundle.putInt("source_id", subscriptionResultList.get(position).getSourceId());
                                    bundle.putString("hash_id", subscriptionResultList.get(position).getHashId());
                                    bundle.putString("share_url", subscriptionResultList.get(position).getShareUrl());
                                    bundle.putString("share_string", subscriptionResultList.get(position).getShareString());
                                    bundle.putString("source_URL", subscriptionResultList.get(position).getSourceURL());
                                    bundle.putString("internal_url", subscriptionResultList.get(position).getInternalUrl());
                                    bundle.putString("description", subscriptionResultList.get(position).getDescription());
                                    bundle.putString("name", subscriptionResultList.get(position).getName());
                                    bundle.putString("external_url", subscriptionResultList.get(position).getExternalUrl());
                                    bundle.putString("mtcode", subscriptionResultList.get(position).getMtcode());
                                    bundle.putString("content_type", subscriptionResultList.get(position).getContentType());
                                    bundle.putString("date_created", String.valueOf(subscriptionResultList.get(position).getDateCreated()));
                                    bundle.putSerializable("topics", (Serializable) topicsList);
                                    bundle.putSerializable("geopolitical", (Serializable) geoPoliticalList);
                                    bundle.putSerializable("entity", (Serializable) entityList);
                                    bundle.putSerializable("customTag", (Serializable) customMetaTagsList);

                                    Image_Detail_Fragment fragment = new Image_Detail_Fragment();
                                    fragment.setArguments(bundle);

                                    HomeActivity homeActivity = (HomeActivity) context;
                                    homeActivity.loadFragment(fragment);

                                    mDialog.dismiss();
                                }
                            }
                        });
                        // Picks an action from the global flags set by the last flag refresh:
                        // neither set adds a like, liked removes the like, and unliked adds a like
                        // and removes the unlike. Both set matches no branch, so the tap does
                        // nothing.
                        likeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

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

                                        // The two chains run at the same time, and each ends in
                                        // loadFlag, which repaints the sheet's icons.
                                        loadLikeAudit();
                                        loadUnlikeId();

                                    } else {
                                        Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                        // Mirror of the like action: neither flag set adds an unlike, liked adds
                        // an unlike and removes the like, unliked removes the unlike, and both set
                        // does nothing.
                        unlikeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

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
                        // The branch follows IS_BOOKMARKED from the last flag refresh. Not
                        // bookmarked: audit, then save. Bookmarked: the id lookup and delete chain
                        // starts, and the unbookmark audit is sent alongside it.
                        bookmarkLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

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
                        // Opens the similar items screen with only the item id and mtcode of the
                        // bound row.
                        similarInfographLayout.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                Log.e("page", "gettingposition:-" + position + "page_number:-" + getPageNumber(position));

                                Bundle bundle = new Bundle();
                                bundle.putInt("i_id", subscriptionResultList.get(position).getIId());
                                bundle.putString("mtcode", subscriptionResultList.get(position).getMtcode());

                                SimilarInfographicsFragment fragment = new SimilarInfographicsFragment();
                                fragment.setArguments(bundle);

                                HomeActivity homeActivity = (HomeActivity) context;
                                homeActivity.loadFragment(fragment);

                                mDialog.dismiss();
                            }
                        });
                        // Follows the source held in source_id; the reply is not read and only a
                        // failure is reported.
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

                        // Content is set once every listener is attached, then the sheet is shown.
                        mDialog.setContentView(sheetView);
                        mDialog.show();
                    }
                });

                // Same dispatch as the sheet's details action, without any sheet: origin is fixed
                // to "Saved_sources_Page" and the like and unlike counts come straight from the
                // row.
                imageVH.wrapContentDraweeView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        Log.e("page", "gettingposition:-" + position + "page_number:-" + getPageNumber(position));

                        topicsList = geoPoliticalList = entityList = customMetaTagsList = null;
                        if (subscriptionResultList.get(position).getTopics() != null) {
                            List<Topic> topicItems = subscriptionResultList.get(position).getTopics();
                            try {
                                if (!topicItems.isEmpty()) {
                                    topicsList = new ArrayList<>();
                                    for (int i = 0; i < topicItems.size(); i++) {
                                        topicsList.add(topicItems.get(i).getTopicCode());
                                    }

                                    Log.e("Topics", "topics value" + String.valueOf(topicsList));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (subscriptionResultList.get(position).getGeoPolitical() != null) {
                            List<GeoPolitical> geoPoliticalsList = subscriptionResultList.get(position).getGeoPolitical();
                            try {
                                if (!geoPoliticalsList.isEmpty()) {
                                    geoPoliticalList = new ArrayList<>();
                                    geoPoliticalList.clear();
                                    for (int i = 0; i < geoPoliticalsList.size(); i++) {

                                        if (geoPoliticalsList.get(i).getGpCode().equals("Default  / All GPIDs")) {
                                            geoPoliticalList.remove(geoPoliticalsList.get(i).getGpCode());
                                        } else {
                                            geoPoliticalList.add(geoPoliticalsList.get(i).getGpCode());
                                        }
                                    }
                                    Log.e(TAG, "Geopolitical value:-" + String.valueOf(geoPoliticalList));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (subscriptionResultList.get(position).getEntity() != null) {
                            List<Entity> entitiesList = subscriptionResultList.get(position).getEntity();
                            try {
                                if (!entitiesList.isEmpty()) {
                                    entityList = new ArrayList<>();
                                    entityList.clear();
                                    for (int i = 0; i < entitiesList.size(); i++) {
                                        entityList.add(entitiesList.get(i).getEntityCode());
                                    }

                                    Log.e(TAG, "Entity value:-" + String.valueOf(entityList));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (subscriptionResultList.get(position).getCustomMetaTags() != null) {
                            List<CustomMetaTag> metaTagsList = subscriptionResultList.get(position).getCustomMetaTags();
                            try {
                                if (!metaTagsList.isEmpty()) {
                                    customMetaTagsList = new ArrayList<>();
                                    customMetaTagsList.clear();
                                    for (int i = 0; i < metaTagsList.size(); i++) {
                                        customMetaTagsList.add(metaTagsList.get(i).getMetatag());
                                    }

                                    Log.e(TAG, " Custome Meta value:-" + String.valueOf(customMetaTagsList));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (Integer.valueOf(3).equals(subscriptionResultList.get(position).getCId())) {

                            Bundle bundle = new Bundle();
                            bundle.putInt("i_id", subscriptionResultList.get(position).getIId());
                            bundle.putDouble("rating", subscriptionResultList.get(position).getRating());
                            bundle.putInt("c_id", subscriptionResultList.get(position).getCId());
                            bundle.putInt("minutes_to_read", subscriptionResultList.get(position).getMinutesToRead());
                            bundle.putInt("RotaOrder", subscriptionResultList.get(position).getRotaOrder());
                            bundle.putInt("position", position);
                            bundle.putInt("page_number", getPageNumber(position));
                            bundle.putString("origin", "Saved_sources_Page");
                            bundle.putString("uploaded_by", subscriptionResultList.get(position).getUploadedBy());
                            bundle.putString("user_device_id", subscriptionResultList.get(position).getUserDeviceId());
                            bundle.putInt("viewCount", subscriptionResultList.get(position).getViewCount());
                            // Counts are unboxed straight from the row here, while the sheet path
                            // uses 0 for a missing count.
                            bundle.putInt("likecount", subscriptionResultList.get(position).getLikecount());
                            bundle.putInt("unlikeCount", subscriptionResultList.get(position).getUnlikeCount());
                            bundle.putInt("shareCount", subscriptionResultList.get(position).getShareCount());
                            bundle.putInt("source_id", subscriptionResultList.get(position).getSourceId());
                            bundle.putString("hash_id", subscriptionResultList.get(position).getHashId());
                            bundle.putString("share_url", subscriptionResultList.get(position).getShareUrl());
                            bundle.putString("share_string", subscriptionResultList.get(position).getShareString());
                            bundle.putString("source_URL", subscriptionResultList.get(position).getSourceURL());
                            bundle.putString("internal_url", subscriptionResultList.get(position).getInternalUrl());
                            bundle.putString("description", subscriptionResultList.get(position).getDescription());
                            bundle.putString("name", subscriptionResultList.get(position).getName());
                            bundle.putString("external_url", subscriptionResultList.get(position).getExternalUrl());
                            bundle.putString("mtcode", subscriptionResultList.get(position).getMtcode());
                            bundle.putString("content_type", subscriptionResultList.get(position).getContentType());
                            bundle.putString("date_created", String.valueOf(subscriptionResultList.get(position).getDateCreated()));
                            bundle.putSerializable("topics", (Serializable) topicsList);
                            bundle.putSerializable("geopolitical", (Serializable) geoPoliticalList);
                            bundle.putSerializable("entity", (Serializable) entityList);
                            bundle.putSerializable("customTag", (Serializable) customMetaTagsList);

                            SliderImageFragment fragment = new SliderImageFragment();
                            fragment.setArguments(bundle);

                            HomeActivity homeActivity = (HomeActivity) context;
                            homeActivity.loadFragment(fragment);

                        } else if (Integer.valueOf(2).equals(subscriptionResultList.get(position).getCId())) {

                            Bundle bundle = new Bundle();
                            try {
                                bundle.putInt("i_id", subscriptionResultList.get(position).getIId());
                                bundle.putString("external_url", subscriptionResultList.get(position).getExternalUrl());
                                bundle.putString("source_url", subscriptionResultList.get(position).getSourceURL());
                                bundle.putInt("RotaOrder", subscriptionResultList.get(position).getRotaOrder());
                                bundle.putInt("position", position);
                                bundle.putInt("page_number", getPageNumber(position));
                                bundle.putString("origin", "Saved_sources_Page");

                                WebFragment fragment = new WebFragment();
                                fragment.setArguments(bundle);

                                HomeActivity homeActivity = (HomeActivity) context;
                                homeActivity.loadFragment(fragment);

                                mDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {

                            Bundle bundle = new Bundle();
                            bundle.putInt("i_id", subscriptionResultList.get(position).getIId());
                            bundle.putDouble("rating", subscriptionResultList.get(position).getRating());
                            if (subscriptionResultList.get(position).getCId() != null) {
                                bundle.putInt("c_id", subscriptionResultList.get(position).getCId());
                            }
                            bundle.putInt("minutes_to_read", subscriptionResultList.get(position).getMinutesToRead());
                            bundle.putInt("RotaOrder", subscriptionResultList.get(position).getRotaOrder());
                            bundle.putInt("position", position);
                            bundle.putInt("page_number", getPageNumber(position));
                            bundle.putString("origin", "Saved_sources_Page");
                            bundle.putString("uploaded_by", subscriptionResultList.get(position).getUploadedBy());
                            bundle.putString("user_device_id", subscriptionResultList.get(position).getUserDeviceId());
                            bundle.putInt("viewCount", subscriptionResultList.get(position).getViewCount());
                            bundle.putInt("likecount", subscriptionResultList.get(position).getLikecount());
                            bundle.putInt("unlikeCount", subscriptionResultList.get(position).getUnlikeCount());
                            bundle.putInt("shareCount", subscriptionResultList.get(position).getShareCount());
                            bundle.putInt("source_id", subscriptionResultList.get(position).getSourceId());
                            bundle.putString("hash_id", subscriptionResultList.get(position).getHashId());
                            bundle.putString("share_url", subscriptionResultList.get(position).getShareUrl());
                            bundle.putString("share_string", subscriptionResultList.get(position).getShareString());
                            bundle.putString("source_URL", subscriptionResultList.get(position).getSourceURL());
                            bundle.putString("internal_url", subscriptionResultList.get(position).getInternalUrl());
                            bundle.putString("description", subscriptionResultList.get(position).getDescription());
                            bundle.putString("name", subscriptionResultList.get(position).getName());
                            bundle.putString("external_url", subscriptionResultList.get(position).getExternalUrl());
                            bundle.putString("mtcode", subscriptionResultList.get(position).getMtcode());
                            bundle.putString("content_type", subscriptionResultList.get(position).getContentType());
                            bundle.putString("date_created", String.valueOf(subscriptionResultList.get(position).getDateCreated()));
                            bundle.putSerializable("topics", (Serializable) topicsList);
                            bundle.putSerializable("geopolitical", (Serializable) geoPoliticalList);
                            bundle.putSerializable("entity", (Serializable) entityList);
                            bundle.putSerializable("customTag", (Serializable) customMetaTagsList);

                            Image_Detail_Fragment fragment = new Image_Detail_Fragment();
                            fragment.setArguments(bundle);

                            HomeActivity homeActivity = (HomeActivity) context;
                            homeActivity.loadFragment(fragment);
                        }
                    }
                });

                // The image is set only when an internal URL exists; otherwise the recycled holder
                // keeps its earlier image.
                if (subscriptionResultList.get(position).getInternalUrl() != null) {

                    try {

                        imageVH.wrapContentDraweeView.setImageURI(subscriptionResultList.get(position).getInternalUrl());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                break;

            case LOADING:
                // Nothing to bind for the loading footer.
                break;

        }
    }

    /**
     * A null list, possible through setSubscriptionResultList, counts as empty.
     */
    @Override
    public int getItemCount() {
        return subscriptionResultList == null ? 0 : subscriptionResultList.size();
    }

    /**
     * Derived from the row's hashCode, so rows with equal hashes get the same id.
     */
    @Override
    public long getItemId(int position) {
        return subscriptionResultList.get(position).hashCode();
    }

    /**
     * c_id is checked before the footer flag, so an ad row stays an ad even in last place.
     * Example: 21 entries with the footer flag set make position 20 LOADING when its c_id is
     * neither 8 nor 9, and positions 0 to 19 ITEM unless their c_id is 8 or 9.
     */
    @Override
    public int getItemViewType(int position) {
        if (Integer.valueOf(8).equals(subscriptionResultList.get(position).getCId()))
            return NATIVE_AD_MOB;
        else if (Integer.valueOf(9).equals(subscriptionResultList.get(position).getCId()))
            return NATIVE_FB_AD;
        return (position == subscriptionResultList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    // Pages hold 20 items each and are numbered from 1.
    public int getPageNumber(int position) {

        // Integer division: positions 0 to 19 give page 1 and 20 to 39 page 2; position 45 gives
        // 45 / 20 + 1 = 2 + 1 = 3.
        return position / 20 + 1;

    }

    /**
     * Appends and notifies a single insertion at the new last index.
     */
    public void add(SubscriptionResult subscriptionResult) {
        subscriptionResultList.add(subscriptionResult);
        notifyItemInserted(subscriptionResultList.size() - 1);
    }

    /**
     * Adds items one by one, each with its own insertion notice; an empty list changes nothing and
     * a null list throws NullPointerException.
     */
    public void addAll(List<SubscriptionResult> subscriptionResults) {
        for (SubscriptionResult subscriptionResult : subscriptionResults) {
            add(subscriptionResult);
        }
    }

    /**
     * Removes the first entry equal to r, found by indexOf; a row not in the list is ignored.
     */
    public void remove(SubscriptionResult r) {
        int position = subscriptionResultList.indexOf(r);
        if (position > -1) {
            subscriptionResultList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * After the removal, rows from position on are marked changed so they rebind; their listeners
     * hold the position they were bound with, and without a rebind they would read the wrong row.
     */
    public void removeItem(int position) {
        subscriptionResultList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, subscriptionResultList.size());
    }

    /**
     * The footer flag is dropped first, then entries are removed from the front one at a time,
     * each with its own notice.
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
     * The footer is an empty SubscriptionResult appended last; the flag makes getItemViewType
     * report it as LOADING.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new SubscriptionResult());
    }

    /**
     * Removes whatever entry is last, footer or not; the null check skips only a null slot, and on
     * an empty list the get call throws.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = subscriptionResultList.size() - 1;
        SubscriptionResult subscriptionResult = getItem(position);

        if (subscriptionResult != null) {
            subscriptionResultList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public SubscriptionResult getItem(int position) {
        return subscriptionResultList.get(position);
    }

    /**
     * The reply is ignored; only a failed request shows the server-busy toast.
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
     * Sends source_id from the last overflow tap together with the user and token.
     */
    private Call<FollowItem> callSaveFollowApi() {
        return infographService.saveFollow(
                String.valueOf(source_id),
                users,
                token
        );
    }

    /**
     * Step one of adding a like: the audit reply's uau id is stored under LIKE_USER_AU_ID, where
     * saveLike reads it back. A null body throws NullPointerException, which is caught to show the
     * toast, and saveLike is not called.
     */
    private void loadLikeAudit() {
        Log.d(TAG, "loadLikeAudit: ");
        callLikeAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem auditItem = response.body();
                    Utils.setValueInSharedPreference(context, DataConstants.LIKE_USER_AU_ID, String.valueOf(auditItem.getUauId()));
                    saveLike();
                } catch (NullPointerException | IndexOutOfBoundsException npe) {
                    npe.printStackTrace();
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
     * Arguments are positional, so their order must match AuditService.saveLikeAudit. The audit
     * type and audit id fields hold the same constant for likes.
     */
    private Call<AuditItem> callLikeAuditApi() {

        return auditService.saveLikeAudit(
                token,
                like_audit_type,
                u_id,
                like_au_id,
                e_id,
                users,
                String.valueOf(info_graph),
                page_number,
                position1,
                origin,
                rota_order
        );
    }

    /**
     * Step two: sends the like with the stored uau id, then refreshes the flags whatever the
     * status.
     */
    private void saveLike() {
        Log.d(TAG, "saveLike: ");
        callSaveLikeApi().enqueue(new Callback<LikeItem>() {
            @Override
            public void onResponse(Call<LikeItem> call, Response<LikeItem> response) {

                try {
                    // onResponse runs for any HTTP status, so the local count rises only on a
                    // success status. The flags and sheet icons are then refreshed.
                    if (response.isSuccessful()) {
                        likecount = likecount + 1;
                    }
                    loadFlag();

                } catch (NullPointerException | IndexOutOfBoundsException npe) {
                    npe.printStackTrace();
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
     * Reads back the uau id that loadLikeAudit stored, so this has to run after that step.
     */
    private Call<LikeItem> callSaveLikeApi() {
        return infographService.saveLike(
                Utils.getValueFromSharedPreference(context, DataConstants.LIKE_USER_AU_ID),
                u_id,
                String.valueOf(info_graph),
                token
        );
    }

    /**
     * Mirror of loadLikeAudit for unlikes, storing the uau id under UNLIKE_USER_AU_ID before
     * saveUnlike runs.
     */
    private void loadUnlikeAudit() {
        Log.d(TAG, "loadUnLikeAudit: ");
        callUnlikeAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem auditItem = response.body();
                    Utils.setValueInSharedPreference(context, DataConstants.UNLIKE_USER_AU_ID, String.valueOf(auditItem.getUauId()));
                    saveUnlike();
                } catch (NullPointerException | IndexOutOfBoundsException npe) {
                    npe.printStackTrace();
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
        return auditService.saveUnlikeAudit(
                token,
                unlike_audit_type,
                u_id,
                unlike_au_id,
                e_id,
                users,
                String.valueOf(info_graph),
                page_number,
                position1,
                origin,
                rota_order
        );
    }

    /**
     * Raises unlikecount by one on a success status, for example 4 to 5, then refreshes the flags.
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
                } catch (NullPointerException | IndexOutOfBoundsException npe) {
                    npe.printStackTrace();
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
     * Reads back the uau id stored by loadUnlikeAudit.
     */
    private Call<UnlikeItem> callSaveUnlikeApi() {
        return infographService.saveUnlike(
                Utils.getValueFromSharedPreference(context, DataConstants.UNLIKE_USER_AU_ID),
                u_id,
                String.valueOf(info_graph),
                token
        );
    }

    /**
     * Sheet add-bookmark chain: audit, store the uau id under BOOKMARK_USER_AU_ID, then
     * saveBookmark. The card icon chain stores under the same key, so whichever audit replies last
     * sets the id that both saves read.
     */
    private void loadBookmarkAudit() {
        Log.d(TAG, "loadBookmarkAudit: ");
        callBookmarkAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem auditItem = response.body();
                    Utils.setValueInSharedPreference(context, DataConstants.BOOKMARK_USER_AU_ID, String.valueOf(auditItem.getUauId()));
                    saveBookmark();
                } catch (NullPointerException | IndexOutOfBoundsException npe) {
                    npe.printStackTrace();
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
        return auditService.saveBookmarkAudit(
                token,
                bookmark_audit_type,
                u_id,
                bookmark_au_id,
                e_id,
                users,
                String.valueOf(info_graph),
                page_number,
                position1,
                origin,
                rota_order
        );
    }

    /**
     * Any reply, success or not, leads to loadFlag so the sheet icon shows the server's state.
     */
    private void saveBookmark() {
        Log.d(TAG, "saveBookmark: ");
        callSaveBookmarkApi().enqueue(new Callback<BookmarkItem>() {
            @Override
            public void onResponse(Call<BookmarkItem> call, Response<BookmarkItem> response) {

                try {
                    loadFlag();
                } catch (NullPointerException | IndexOutOfBoundsException npe) {
                    npe.printStackTrace();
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
     * Sends the bookmark for info_graph with the uau id stored by loadBookmarkAudit.
     */
    private Call<BookmarkItem> callSaveBookmarkApi() {
        return infographService.saveBookmark(
                Utils.getValueFromSharedPreference(context, DataConstants.BOOKMARK_USER_AU_ID),
                u_id,
                String.valueOf(info_graph),
                token
        );
    }

    /**
     * Fetches flags for info_graph, copies them into DataConstants.IS_LIKED, IS_UNLIKED and
     * IS_BOOKMARKED, which the sheet's tap handlers read, and repaints the sheet icons. With
     * several results the last one wins; a count of 0 resets all three to false and a negative
     * count changes nothing.
     */
    private void loadFlag() {
        Log.d(TAG, "loadFlag: ");
        callFlagApi().enqueue(new Callback<FlagItem>() {
            @Override
            public void onResponse(Call<FlagItem> call, Response<FlagItem> response) {
                try {

                    FlagItem flagItem = response.body();
                    // A null body throws NullPointerException here, caught by the outer handler,
                    // and the flags keep their old values.
                    int count = flagItem.getCount();

                    try {
                        if (count > 0) {
                            for (FlagResult result1 : flagItem.getResults()) {
                                DataConstants.IS_LIKED = result1.getLikeFlag();
                                DataConstants.IS_UNLIKED = result1.getUnlikeFlag();
                                DataConstants.IS_BOOKMARKED = result1.getBookmarkFlag();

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
                } catch (NullPointerException | IndexOutOfBoundsException npe) {
                    npe.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<FlagItem> call, Throwable t) {
                t.printStackTrace();
                // Flag lookups show no toast on failure; the flags and icons keep their last
                // values.
                call.cancel();
            }
        });
    }

    /**
     * Returns the results of a flag reply; a null body throws NullPointerException.
     */
    private List<FlagResult> fetchResults(Response<FlagItem> response) {
        FlagItem flagItem = response.body();
        return flagItem.getResults();
    }

    /**
     * Uses info_graph, the sheet's item; the card icon's lookup uses info_graph_home instead.
     */
    private Call<FlagItem> callFlagApi() {
        return infographService.getFlagValue(
                token,
                u_id,
                String.valueOf(info_graph)
        );
    }

    /**
     * Sheet removal step one: the first result's bm id is stored under BOOKMARK_ID, and
     * saveUnBookmark deletes it. An empty result list throws IndexOutOfBoundsException, caught to
     * show the toast, and no delete follows.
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
                } catch (NullPointerException | IndexOutOfBoundsException npe) {
                    npe.printStackTrace();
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
        return infographService.getBookmarkId(
                u_id,
                String.valueOf(info_graph),
                token
        );
    }

    /**
     * Sends the unbookmark audit through saveBookmarkAudit, using the unbookmark type and id; the
     * reply is not read and only a failure shows a toast.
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

    private Call<AuditItem> callUnBookmarkAuditApi() {
        return auditService.saveBookmarkAudit(
                token,
                unbookmark_audit_type,
                u_id,
                unbookmark_au_id,
                e_id,
                users,
                String.valueOf(info_graph),
                page_number,
                position1,
                origin,
                rota_order
        );
    }

    /**
     * Deletes the stored bookmark id; only status 204, no content, triggers loadFlag, so any other
     * status leaves the sheet icons as they are.
     */
    private void saveUnBookmark() {
        Log.d(TAG, "saveUnBookmark: ");
        Call<ResponseBody> unbookmark = infographService.deleteBookmark(
                Utils.getIntValueFromSharedPreference(context, String.valueOf(DataConstants.BOOKMARK_ID)));
        unbookmark.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    int in = response.code();
                    if (in == 204) {
                        loadFlag();
                    }
                } catch (NullPointerException | IndexOutOfBoundsException npe) {
                    npe.printStackTrace();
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
     * With a count above 0, the first result's like id is stored under LIKE_ID and deleteLike
     * removes it; a count of 0 or less only logs the status, so no delete is sent.
     */
    private void loadLikeId() {
        Log.d(TAG, "GettingLikeId: ");
        callGetLikeIdApi().enqueue(new Callback<LikeItem>() {
            @Override
            public void onResponse(Call<LikeItem> call, Response<LikeItem> response) {
                try {

                    LikeItem likeItem1 = response.body();
                    int count = likeItem1.getCount();
                    if (count > 0) {

                        LikeItem likeItem = response.body();
                        List<LikeResult> results = likeItem.getResults();

                        Utils.setIntValueInSharedPreference(context, DataConstants.LIKE_ID, results.get(0).getLikeId());
                        Log.d(TAG, "Get LikeId:-" + Utils.getIntValueFromSharedPreference(context, DataConstants.LIKE_ID));
                        deleteLike();
                    } else {
                        Log.e(TAG, "Unsuccessfull Getting LikeId" + String.valueOf(response.code()));

                    }
                } catch (NullPointerException | IndexOutOfBoundsException npe) {
                    npe.printStackTrace();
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
        return infographService.getLikeId(
                u_id,
                String.valueOf(info_graph),
                token
        );
    }

    /**
     * On status 204 likecount drops by one, for example 5 to 4, and the flags are refreshed; any
     * other status changes nothing.
     */
    private void deleteLike() {
        Log.d(TAG, "loadDeleteLike ");
        Call<ResponseBody> unlike = infographService.deleteLike(
                Utils.getIntValueFromSharedPreference(context, String.valueOf(DataConstants.LIKE_ID)));
        unlike.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    int i = response.code();
                    if (i == 204) {

                        likecount = likecount - 1;
                        loadFlag();
                    }
                } catch (NullPointerException | IndexOutOfBoundsException npe) {
                    npe.printStackTrace();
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
     * Mirror of loadLikeId: with a count above 0 the first unlike id is stored under UNLIKE_ID and
     * deleteUnlike follows; otherwise only the status is logged.
     */
    private void loadUnlikeId() {
        Log.d(TAG, "GettingUnlikeId: ");
        callGetUnlikeIdApi().enqueue(new Callback<UnlikeItem>() {
            @Override
            public void onResponse(Call<UnlikeItem> call, Response<UnlikeItem> response) {
                try {

                    UnlikeItem unlikeItem = response.body();

                    int count = unlikeItem.getCount();
                    if (count > 0) {

                        UnlikeItem unlikeItem1 = response.body();
                        List<UnlikeResult> results = unlikeItem1.getResults();

                        Utils.setIntValueInSharedPreference(context, DataConstants.UNLIKE_ID, results.get(0).getUnlikeId());

                        Log.d(TAG, "Get UnlikeId:-" + Utils.getIntValueFromSharedPreference(context, DataConstants.UNLIKE_ID));

                        deleteUnlike();
                    } else {

                        Log.e(TAG, "Unsuccessfull Getting UnlikedId" + String.valueOf(response.code()));
                    }
                } catch (NullPointerException | IndexOutOfBoundsException npe) {
                    npe.printStackTrace();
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
        return infographService.getUnlikeId(
                u_id,
                String.valueOf(info_graph),
                token
        );
    }

    /**
     * On status 204 unlikecount drops by one and the flags are refreshed; other statuses change
     * nothing.
     */
    private void deleteUnlike() {
        Log.d(TAG, "loadDeleteUnLike ");
        Call<ResponseBody> call = infographService.deleteUnlike(
                Utils.getIntValueFromSharedPreference(context, String.valueOf(DataConstants.UNLIKE_ID))
        );
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    int i = response.code();
                    if (i == 204) {
                        unlikecount = unlikecount - 1;
                        loadFlag();
                    }
                } catch (NullPointerException | IndexOutOfBoundsException npe) {
                    npe.printStackTrace();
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
     * Flag lookup for the card icon's item. It sets only IS_BOOKMARKED, the last result winning
     * and a count of 0 resetting it to false, and repaints nothing, so the card icon keeps the
     * state chosen at tap time.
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
                            for (FlagResult result1 : flagItem.getResults()) {
                                DataConstants.IS_BOOKMARKED = result1.getBookmarkFlag();
                            }
                        } else if (count == 0) {

                            System.out.print("******************** Getting Flag value********************");

                            DataConstants.IS_BOOKMARKED = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (NullPointerException | IndexOutOfBoundsException npe) {
                    npe.printStackTrace();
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
     * Uses info_graph_home, set by the card's bookmark icon.
     */
    private Call<FlagItem> callBookmarkFlagApi() {

        return infographService.getFlagValue(
                token,
                u_id,
                String.valueOf(info_graph_home)
        );
    }

    /**
     * Card icon add chain: audit for info_graph_home, store the uau id under BOOKMARK_USER_AU_ID,
     * then saveHomeBookmark.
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
                } catch (NullPointerException | IndexOutOfBoundsException npe) {
                    npe.printStackTrace();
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
        return auditService.saveBookmarkAudit(
                token,
                bookmark_audit_type,
                u_id,
                bookmark_au_id,
                e_id,
                users,
                String.valueOf(info_graph_home),
                page_number,
                position1,
                origin,
                rota_order
        );
    }

    /**
     * Any reply leads to loadBookmarkFlag; a failed request shows the toast instead.
     */
    private void saveHomeBookmark() {
        Log.d(TAG, "saveHomeBookmark: ");
        callSaveHomeBookmarkApi().enqueue(new Callback<BookmarkItem>() {
            @Override
            public void onResponse(Call<BookmarkItem> call, Response<BookmarkItem> response) {

                try {
                    loadBookmarkFlag();
                } catch (NullPointerException | IndexOutOfBoundsException npe) {
                    npe.printStackTrace();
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
     * Sends the bookmark for info_graph_home with the uau id stored by loadHomeBookmarkAudit.
     */
    private Call<BookmarkItem> callSaveHomeBookmarkApi() {
        return infographService.saveBookmark(
                Utils.getValueFromSharedPreference(context, DataConstants.BOOKMARK_USER_AU_ID),
                u_id,
                String.valueOf(info_graph_home),
                token
        );
    }

    /**
     * Unbookmark audit for info_graph_home, sent only after saveHomeUnBookmark gets status 204;
     * the reply is not read.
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

    private Call<AuditItem> callHomeUnBookmarkAuditApi() {
        return auditService.saveBookmarkAudit(
                token,
                unbookmark_audit_type,
                u_id,
                unbookmark_au_id,
                e_id,
                users,
                String.valueOf(info_graph_home),
                page_number,
                position1,
                origin,
                rota_order
        );
    }

    /**
     * Card icon removal step one: with a count above 0 the first bm id is stored under BOOKMARK_ID
     * and saveHomeUnBookmark deletes it; a count of 0 only logs, and a negative count does
     * nothing.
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

                        BookmarkItem bookmarkItem1 = response.body();
                        List<BookmarkResult> results = bookmarkItem1.getResults();

                        Utils.setIntValueInSharedPreference(context, DataConstants.BOOKMARK_ID, results.get(0).getBmId());
                        Log.d(TAG, "BookmarkId:-" + Utils.getIntValueFromSharedPreference(context, DataConstants.BOOKMARK_ID));

                        saveHomeUnBookmark();
                    } else if (count == 0) {
                        Log.e(TAG, "Failed Getting BookmarkId" + String.valueOf(response.code()));
                    }
                } catch (NullPointerException | IndexOutOfBoundsException npe) {
                    npe.printStackTrace();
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
        return infographService.getBookmarkId(
                u_id,
                String.valueOf(info_graph_home),
                token
        );
    }

    /**
     * On status 204 the unbookmark audit is sent and IS_BOOKMARKED refreshed; on any other status
     * neither happens, while the row's flag and icon have already flipped.
     */
    private void saveHomeUnBookmark() {
        Log.d(TAG, "saveUnBookmark: ");
        Call<ResponseBody> unbookmark = infographService.deleteBookmark(
                Utils.getIntValueFromSharedPreference(context, String.valueOf(DataConstants.BOOKMARK_ID))
        );
        unbookmark.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    int in = response.code();
                    if (in == 204) {
                        loadHomeUnBookmarkAudit();
                        loadBookmarkFlag();
                    }
                } catch (NullPointerException | IndexOutOfBoundsException npe) {
                    npe.printStackTrace();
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
     * Holder for a content card, looking up its views once: civ is the bookmark icon, overflow
     * opens the sheet, subtitle is the view with id count, and promoted is the badge shown for
     * c_id 2.
     */
    protected class ImageVH extends RecyclerView.ViewHolder {

        private ImageView image;
        private WrapContentDraweeView wrapContentDraweeView;
        private TextView title;
        private TextView in;
        private TextView subtitle;
        private FloatingActionButton fab;
        private ImageView save;
        private ImageView overflow;
        private CircleImageView civ;
        private CardView cardView;
        private ImageView promoted;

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
     * Holds no fields; the loading layout needs no lookups.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Static because it reads no adapter state. Every id must exist in native_ad, as a missing one
     * leaves its field null.
     */
    private static class AdHolder extends RecyclerView.ViewHolder {

        private NativeAdLayout nativeAdLayout;
        private MediaView mvAdMedia;
        private TextView tvAdTitle, tvAdBody, tvAdSocialContext, tvAdSponsoredLabel;
        private AppCompatButton btnAdCallToAction;
        private LinearLayout adChoicesContainer;
        /**
         * The icon is a MediaView because registerViewForInteraction takes it as the icon view.
         */
        private MediaView ivAdIcon;

        AdHolder(View view) {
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
     * Views from ad_unified: adView is registered with the loaded ad and then placed alone inside
     * cardView, and each asset view is set on adView before setNativeAd.
     */
    public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {

        private UnifiedNativeAdView adView;
        private com.google.android.gms.ads.formats.MediaView ad_media;
        private TextView ad_headline, ad_body, ad_price, ad_store, ad_advertiser;
        private AppCompatButton ad_call_to_action;
        private ImageView ad_icon;
        private RatingBar ad_stars;
        private CardView cardView;

        public UnifiedNativeAdViewHolder(View view) {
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

}
