/*
 * Backs a RecyclerView that mixes notification rows, native ad slots and a loading footer, all
 * driven by one list of AppNotificationResult entries. A null entry is shown as a Facebook native
 * ad. The last entry is shown as the progress footer while isLoadingAdded is set. Each
 * notification row shows its date, title, text and an infograph image, and has two click targets.
 * Each click stores the notification id in a field, marks the row read on the server through
 * updateRead, and opens a slider, detail, web or home fragment in the HomeActivity that hosts the
 * adapter. Positions are grouped into pages of 20, and the footer's retry asks the
 * PaginationAdapterCallback to load the page again.
 */
package com.weldadex.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.R;
import com.weldadex.activity.HomeActivity;
import com.weldadex.api.WeldaDexApi;
import com.weldadex.fragment.DQFragment;
import com.weldadex.fragment.HomeFragment;
import com.weldadex.fragment.Image_Detail_Fragment;
import com.weldadex.fragment.SliderImageFragment;
import com.weldadex.fragment.WebFragment;
import com.weldadex.model.notification_model.AppNotification;
import com.weldadex.model.notification_model.AppNotificationResult;
import com.weldadex.model.notification_model.CustomMetaTag;
import com.weldadex.model.notification_model.Entity;
import com.weldadex.model.notification_model.GeoPolitical;
import com.weldadex.model.notification_model.InfographData;
import com.weldadex.model.notification_model.Topic;
import com.weldadex.model.notification_model.TopicsGroup;
import com.weldadex.retrofit_api_service.InfographService;
import com.weldadex.utils.CircularImageView;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.PaginationAdapterCallback;
import com.weldadex.utils.Utils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * RecyclerView positions index straight into appNotificationResultList. Every change to that list
 * must therefore be paired with a matching notify call, or rows will show or open the wrong entry.
 */
public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "NotificationAdapter";
    /**
     * Supplies colors, Toasts and the ad SDK context. The row clicks also cast it to HomeActivity
     * to load fragments, so it must be that activity whenever a notification row can be clicked.
     */
    private Context context;
    /**
     * Backing list for every row. A null entry marks an ad slot, and the footer is an empty,
     * non-null entry appended by addLoadingFooter.
     */
    private List<AppNotificationResult> appNotificationResultList;
    /**
     * Rebuilt on every bind in onBindViewHolder and read by callUpdateNotificationApi. The read
     * update therefore relies on at least one bind having run first.
     */
    private InfographService infographService;
    private String token;
    /**
     * Holds the last non-null message passed to showRetry. A call with null keeps the earlier
     * message instead of clearing it.
     */
    private String errorMsg;
    /**
     * Set by either click target just before its read check. callUpdateNotificationApi reads it
     * when the request is built, so the id sent is that of the row clicked last.
     */
    private int noti_id;
    /**
     * topic_code and sort_order are written by the row click and passed to HomeFragment.
     * topic_code is null unless the clicked item has a non-empty topics group.
     */
    private String topic_code;
    /**
     * Worked example: a launch screen of "Trending" in any casing gives 0. Any other launch
     * screen, with an mtcode sort order of 4, gives 5.
     */
    private int sort_order;
    /**
     * These four lists are built on each click from the clicked item's first infograph entry and
     * passed in the detail bundles. Each one is replaced only when its source list is non-null and
     * non-empty. The thumbnail click resets all four to null first, so its bundles carry null
     * for an item without that source list.
     */
    private List<String> topicsList;
    private List<String> geoPoliticalList;
    private List<String> entityList;
    private List<String> customMetaTagsList;

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. They must stay distinct from each other.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private static final int NATIVE_FB_AD = 2;
    private static final int NATIVE_AD_MOB = 3;
    /**
     * True from addLoadingFooter until removeLoadingFooter. While it is set, getItemViewType
     * treats the last non-null entry as the footer row.
     */
    private boolean isLoadingAdded = false;
    /**
     * Written by showRetry, which also notifies the last row each time it changes.
     */
    private boolean retryPageLoad = false;

    /**
     * Called from the footer's retry click to load the failed page again.
     */
    private PaginationAdapterCallback mCallback;

    /**
     * Starts with an empty list, so add, getItemCount and the footer methods work before any data
     * arrives.
     */
    public NotificationAdapter(Context context) {
        this.context = context;
        appNotificationResultList = new ArrayList<>();
    }

    /**
     * Returns the live backing list, not a copy. Outside changes made through it need a matching
     * notify call.
     */
    public List<AppNotificationResult> getAppNotificationResultList() {
        return appNotificationResultList;
    }

    /**
     * Replaces the list by reference and sends no notify call. The adapter then shares the
     * caller's list, and the caller must refresh the RecyclerView.
     */
    public void setAppNotificationResultList(List<AppNotificationResult> appNotificationResultList) {
        this.appNotificationResultList = appNotificationResultList;
    }

    /**
     * Inflates the layout for the type chosen by getItemViewType without attaching it, since
     * RecyclerView attaches holder views itself. Notification rows get ImageVH and the footer gets
     * LoadingVH. Ad slots get an AdHolder, whose root view must be a NativeAdLayout for the cast
     * to succeed.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                View viewItem = inflater.inflate(R.layout.notification_list_item, parent, false);
                viewHolder = new ImageVH(viewItem);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;

            //FB Ad
            case NATIVE_FB_AD:
                NativeAdLayout adBaseView = (NativeAdLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.fb_ad_linear, parent, false);
                viewHolder = new AdHolder(adBaseView);
                break;
        }
        return viewHolder;
    }

    /**
     * Looks up the notification row's views once per holder, so each bind only sets values and
     * listeners on them.
     */
    protected class ImageVH extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public TextView description;
        public ImageView read;
        public SimpleDraweeView simpleDraweeView;
        public ImageView thumbnail_promoted;
        public TextView date;
        public LinearLayout linearLayout;
        public LinearLayout linearLayout_thumbnail;

        /**
         * The thumbnail container and the row container carry the two click targets set in
         * onBindViewHolder.
         */
        public ImageVH(View view1) {
            super(view1);
            title = view1.findViewById(R.id.title_notification);
            description = view1.findViewById(R.id.desc_notification);
            read = view1.findViewById(R.id.is_read);
            simpleDraweeView = view1.findViewById(R.id.thumbnail_notification);
            thumbnail_promoted = view1.findViewById(R.id.promoted_round_notification);
            date = view1.findViewById(R.id.date_notification);
            linearLayout = view1.findViewById(R.id.layout_notification);
            linearLayout_thumbnail = view1.findViewById(R.id.layout_thumbnail_notification);

        }
    }

    /**
     * Binds by view type. The row click listeners capture the bound position i and read the list
     * at that index only when clicked. This is why restoreItem and removeItem notify the rows
     * after the change, so shifted rows get listeners for their new index.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The service and the stored device key are fetched again on every bind, whatever the view
        // type. updateRead later uses the service kept here.
        infographService = WeldaDexApi.getClient().create(InfographService.class);
        token = Utils.getValueFromSharedPreference(context, DataConstants.MAC_ID);

        int viewType = getItemViewType(i);
        switch (viewType) {
            case ITEM:
                ImageVH imageVH1 = (ImageVH) holder;
                // Any exception in a notification row's bind is printed and stops the bind at that
                // point. The remaining views keep what they had, which on a recycled holder is the
                // earlier row's content.
                try {
                    // The loop needs getInfographData() to be non-null. A null list throws into
                    // the catch below before the date, title and text are set.
                    if (appNotificationResultList != null && appNotificationResultList.size() > 0) {
                        // Each pass overwrites the image, the badge and both click listeners. With
                        // several infograph entries, the last one decides the image and badge,
                        // while the listeners always read entry 0. With an empty infograph list,
                        // none of these are set in this bind, so a recycled row's are cleared first.
                        imageVH1.linearLayout_thumbnail.setOnClickListener(null);
                        imageVH1.linearLayout.setOnClickListener(null);
                        for (int m = 0; m < appNotificationResultList.get(i).getInfographData().size(); m++) {

                            imageVH1.simpleDraweeView
                                    .setImageURI(appNotificationResultList.get(i).getInfographData().get(m).getInternalUrl());

                            //Condition to check if Sponsored Image or Not
                            if (Integer.valueOf(2).equals(appNotificationResultList.get(i).getInfographData().get(m).getCId())) {
                                imageVH1.thumbnail_promoted.setVisibility(View.VISIBLE);
                            } else {
                                // Reached for any c_id other than 2, including null, because
                                // equals is called on the constant and the field is never unboxed.
                                imageVH1.thumbnail_promoted.setVisibility(View.GONE);
                            }

                            // Opens the detail screen for entry 0. The steps run in a fixed order:
                            // reset and rebuild the four tag lists, record noti_id, update the
                            // read state, then build the bundle. The bundle reads the lists and
                            // updateRead reads noti_id, so moving a step earlier would send stale
                            // values.
                            imageVH1.linearLayout_thumbnail.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Log.e("page", "gettingposition:-" + i + "page_number:-" + getPageNumber(i) + "id:-" + appNotificationResultList.get(i).getInfographData().get(0).getIId());
                                    topicsList = null;
                                    geoPoliticalList = null;
                                    entityList = null;
                                    customMetaTagsList = null;


                                    //Get the Topics List
                                    if (appNotificationResultList.get(i).getInfographData().get(0).getTopics() != null) {
                                        List<Topic> appNotificationTopicsList = appNotificationResultList.get(i).getInfographData().get(0).getTopics();
                                        try {
                                            // An empty list is skipped, so the field stays
                                            // null. An exception mid-loop leaves a
                                            // partly filled list that is still passed on.
                                            if (!appNotificationTopicsList.isEmpty()) {
                                                //Initialising Array list
                                                topicsList = new ArrayList<>();

                                                for (int m = 0; m < appNotificationTopicsList.size(); m++) {
                                                    //adding Topics to array List
                                                    topicsList.add(appNotificationTopicsList.get(m).getTopicCode());
                                                }

                                                Log.e("Topics", "topics value" + String.valueOf(topicsList));

                                            }

                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }

                                    //Getting Geopolitical List
                                    if (appNotificationResultList.get(i).getInfographData().get(0).getGeoPolitical() != null) {
                                        List<GeoPolitical> geoPoliticalTopicsList = appNotificationResultList.get(i).getInfographData().get(0).getGeoPolitical();
                                        try {
                                            if (!geoPoliticalTopicsList.isEmpty()) {
                                                //Initialising Array list
                                                geoPoliticalList = new ArrayList<>();
                                                geoPoliticalList.clear();

                                                for (int m = 0; m < geoPoliticalTopicsList.size(); m++) {
                                                    //Adding Geopolitical to array List
                                                    if (geoPoliticalTopicsList.get(m).getGpCode().equals("Default  / All GPIDs")) {
                                                        // The else branch never adds this literal code, so
                                                        // remove finds nothing and the entry is simply
                                                        // skipped. Example: codes [IN, that literal, US]
                                                        // give [IN, US].
                                                        geoPoliticalList.remove(geoPoliticalTopicsList.get(m).getGpCode());
                                                    } else {
                                                        geoPoliticalList.add(geoPoliticalTopicsList.get(m).getGpCode());
                                                    }

                                                }

                                                Log.e("NotificationAdapter", "Geopolitical value:-" + String.valueOf(geoPoliticalList));

                                            }

                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }

                                    //Entity List
                                    if (appNotificationResultList.get(i).getInfographData().get(0).getEntity() != null) {
                                        List<Entity> entityTopicsList = appNotificationResultList.get(i).getInfographData().get(0).getEntity();
                                        try {
                                            // Built the same way as topics: one entity code per
                                            // source entry, in source order. An empty source
                                            // leaves entityList null from the reset above.
                                            if (!entityTopicsList.isEmpty()) {
                                                //Initialising Array list
                                                entityList = new ArrayList<>();
                                                entityList.clear();

                                                for (int m = 0; m < entityTopicsList.size(); m++) {
                                                    //Adding entity to array List
                                                    entityList.add(entityTopicsList.get(m).getEntityCode());

                                                }

                                                Log.e("NotificationAdapter", "Entity value:-" + String.valueOf(entityList));

                                            }

                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }

                                    //Custom Meta Tag List
                                    if (appNotificationResultList.get(i).getInfographData().get(0).getCustomMetaTags() != null) {
                                        List<CustomMetaTag> customMetaTagsTopicsList = appNotificationResultList.get(i).getInfographData().get(0).getCustomMetaTags();
                                        try {
                                            // One meta tag string per source entry, in order. An
                                            // empty source leaves customMetaTagsList null, and the
                                            // bundles below then carry null under customTag.
                                            if (!customMetaTagsTopicsList.isEmpty()) {
                                                //Initialising Array list
                                                customMetaTagsList = new ArrayList<>();
                                                customMetaTagsList.clear();

                                                for (int m = 0; m < customMetaTagsTopicsList.size(); m++) {
                                                    //Adding Custome Meta Tag to array List
                                                    customMetaTagsList.add(customMetaTagsTopicsList.get(m).getMetatag());

                                                }

                                                Log.e("NotificationAdapter", " Custome Meta Tagvalue:-" + String.valueOf(customMetaTagsList));

                                            }

                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }


                                    //Getting Notification Id
                                    noti_id = appNotificationResultList.get(i).getId();
                                    Log.e("NotificationAdapter", "Getting Notification Id:-" + noti_id);

                                    // noti_id has just been set, and updateRead sends that field.
                                    // An already read row only gets the grey style again. An
                                    // unread row is marked read on the server and locally only
                                    // when a connection is found. Offline, a Toast is shown and
                                    // the row stays unread, yet the detail screen below still
                                    // opens.
                                    if (appNotificationResultList.get(i).getNotificationReadFlag()) {

                                        imageVH1.title.setTextColor(context.getResources().getColor(R.color.grey_light));
                                        imageVH1.description.setTextColor(context.getResources().getColor(R.color.grey_light));
                                        imageVH1.read.setBackgroundResource(R.drawable.read_notify_circle);
                                        imageVH1.date.setTextColor(context.getResources().getColor(R.color.grey_light));

                                    } else {
                                        if (DQFragment.isConnected(context)) {

                                            // updateRead enqueues the call and returns at once.
                                            // The local flag is set before the server answers and
                                            // stays set even if the call later fails.
                                            updateRead();
                                            appNotificationResultList.get(i).setNotificationReadFlag(true);

                                            imageVH1.title.setTextColor(context.getResources().getColor(R.color.grey_light));
                                            imageVH1.description.setTextColor(context.getResources().getColor(R.color.grey_light));
                                            imageVH1.read.setBackgroundResource(R.drawable.read_notify_circle);
                                            imageVH1.date.setTextColor(context.getResources().getColor(R.color.grey_light));

                                        } else {
                                            Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    //Open the detail screen matching the content type
                                    if (Integer.valueOf(3).equals(appNotificationResultList.get(i).getInfographData().get(0).getCId())) {
                                        //Inserting Data to Bundle
                                        Bundle bundle = new Bundle();
                                        // Content type 3 opens the slider with the full detail
                                        // bundle and the four tag lists.
                                        bundle.putInt("i_id", appNotificationResultList.get(i).getInfographData().get(0).getIId()); //Passing i_id
                                        bundle.putDouble("rating", appNotificationResultList.get(i).getInfographData().get(0).getRating()); //Passing Rating
                                        // c_id equals 3 in this branch, so unboxing it for putInt
                                        // cannot meet a null.
                                        bundle.putInt("c_id", appNotificationResultList.get(i).getInfographData().get(0).getCId()); //Passing C_id
                                        bundle.putInt("minutes_to_read", appNotificationResultList.get(i).getInfographData().get(0).getMinutesToRead());  //Passing minute_to_read
                                        bundle.putInt("RotaOrder", appNotificationResultList.get(i).getInfographData().get(0).getRotaOrder());  //Passing RotaOrder
                                        // position and page_number let the opened screen place
                                        // this row in the paged list. Example: position 45 gives
                                        // page 45 / 20 + 1 = 3.
                                        bundle.putInt("position", i); //Passing Position of the list
                                        bundle.putInt("page_number", getPageNumber(i));  //Passing Page_number
                                        bundle.putString("origin", "Notification_Page");  //Passing Origin
                                        bundle.putString("uploaded_by", appNotificationResultList.get(i).getInfographData().get(0).getUploadedBy());    //Passing UploadedBy
                                        bundle.putString("user_device_id", appNotificationResultList.get(i).getInfographData().get(0).getUserDeviceId());    //Passing UserDeviceId
                                        bundle.putInt("viewCount", appNotificationResultList.get(i).getInfographData().get(0).getViewCount()); //Passing ViewCount
                                        bundle.putInt("likecount", appNotificationResultList.get(i).getInfographData().get(0).getLikecount()); //Passing LikeCount
                                        bundle.putInt("unlikeCount", appNotificationResultList.get(i).getInfographData().get(0).getUnlikeCount()); //Passing UnlikeCount
                                        bundle.putInt("shareCount", appNotificationResultList.get(i).getInfographData().get(0).getShareCount());    //Passing shareCount
                                        bundle.putInt("source_id", appNotificationResultList.get(i).getInfographData().get(0).getSourceId());   //Passing source_id
                                        bundle.putString("hash_id", appNotificationResultList.get(i).getInfographData().get(0).getHashId());    //Passing hash_id
                                        bundle.putString("share_url", appNotificationResultList.get(i).getInfographData().get(0).getShareUrl()); //Passing ShareUrl
                                        bundle.putString("share_string", appNotificationResultList.get(i).getInfographData().get(0).getShareString());   //Passing ShareString
                                        bundle.putString("source_URL", appNotificationResultList.get(i).getInfographData().get(0).getSourceURL());   //Passing source_URL
                                        bundle.putString("internal_url", appNotificationResultList.get(i).getInfographData().get(0).getInternalUrl());   //Passing InternalUrl
                                        bundle.putString("description", appNotificationResultList.get(i).getInfographData().get(0).getDescription());   //Passing Description
                                        bundle.putString("name", appNotificationResultList.get(i).getInfographData().get(0).getName());  //Passing Name
                                        bundle.putString("external_url", appNotificationResultList.get(i).getInfographData().get(0).getExternalUrl()); //Passing ExternalUrl
                                        bundle.putString("mtcode", appNotificationResultList.get(i).getInfographData().get(0).getMtcode());   //Passing Mtcode
                                        bundle.putString("content_type", appNotificationResultList.get(i).getInfographData().get(0).getContentType());   //Passing ContentType
                                        bundle.putString("date_created", String.valueOf(appNotificationResultList.get(i).getInfographData().get(0).getDateCreated()));  //Passing DateCreated
                                        //Passing Topics value
                                        bundle.putSerializable("topics", (Serializable) topicsList);
                                        //Passing Geopolitical value
                                        bundle.putSerializable("geopolitical", (Serializable) geoPoliticalList);
                                        //Passing Entity value
                                        bundle.putSerializable("entity", (Serializable) entityList);
                                        //Passing CustomMetaTag value
                                        bundle.putSerializable("customTag", (Serializable) customMetaTagsList);
                                        // The four tag lists were built as ArrayList instances,
                                        // which are Serializable, or left as null when their
                                        // source was missing or empty. putSerializable accepts
                                        // both, and the fragment receives them with the rest
                                        // through setArguments.
                                        SliderImageFragment sliderImageFragment = new SliderImageFragment();
                                        sliderImageFragment.setArguments(bundle);
                                        //Load the fragment through the hosting activity
                                        ((HomeActivity) context).loadFragment(sliderImageFragment);
                                    } else if (Integer.valueOf(2).equals(appNotificationResultList.get(i).getInfographData().get(0).getCId())) {
                                        //Inserting Data to Bundle
                                        Bundle bundle = new Bundle();
                                        // Sponsored content, c_id 2, opens the web view with only
                                        // the id, URLs, rota order and paging. This bundle stores
                                        // the source under source_url, while both detail bundles
                                        // use source_URL. An exception while building or loading
                                        // is printed, and the click then does nothing more.
                                        try {
                                            bundle.putInt("i_id", appNotificationResultList.get(i).getInfographData().get(0).getIId()); //Passing i_id
                                            bundle.putString("external_url", appNotificationResultList.get(i).getInfographData().get(0).getExternalUrl()); //Passing ExternalUrl
                                            bundle.putString("source_url", appNotificationResultList.get(i).getInfographData().get(0).getSourceURL());  //Passing Source URl
                                            bundle.putInt("RotaOrder", appNotificationResultList.get(i).getInfographData().get(0).getRotaOrder());  //Passing RotaOrder
                                            bundle.putInt("position", i);   //Passing Position of the List
                                            bundle.putInt("page_number", getPageNumber(i)); //Passing Page_number
                                            bundle.putString("origin", "Notification_Page"); //Passing Origin
                                            WebFragment webFragment = new WebFragment();
                                            webFragment.setArguments(bundle);
                                            //Load the fragment through the hosting activity
                                            ((HomeActivity) context).loadFragment(webFragment);
                                        } catch (Exception exception) {
                                            exception.printStackTrace();
                                        }
                                    } else {
                                        //Inserting Data to Bundle
                                        Bundle bundle = new Bundle();
                                        // Any c_id other than 2 and 3, including null, opens the
                                        // image detail screen with the same keys as the slider
                                        // bundle.
                                        bundle.putInt("i_id", appNotificationResultList.get(i).getInfographData().get(0).getIId()); //Passing i_id
                                        bundle.putDouble("rating", appNotificationResultList.get(i).getInfographData().get(0).getRating()); //Passing Rating
                                        // c_id is put only when present, because putInt unboxes
                                        // the Integer and a null would throw. For a null c_id the
                                        // key is left out of the bundle.
                                        if (appNotificationResultList.get(i).getInfographData().get(0).getCId() != null)
                                            bundle.putInt("c_id", appNotificationResultList.get(i).getInfographData().get(0).getCId()); //Passing C_id
                                        bundle.putInt("minutes_to_read", appNotificationResultList.get(i).getInfographData().get(0).getMinutesToRead());  //Passing minute_to_read
                                        bundle.putInt("RotaOrder", appNotificationResultList.get(i).getInfographData().get(0).getRotaOrder());  //Passing RotaOrder
                                        bundle.putInt("position", i); //Passing Position of the list
                                        bundle.putInt("page_number", getPageNumber(i));  //Passing Page_number
                                        bundle.putString("origin", "Notification_Page");  //Passing Origin
                                        bundle.putString("uploaded_by", appNotificationResultList.get(i).getInfographData().get(0).getUploadedBy());    //Passing UploadedBy
                                        bundle.putString("user_device_id", appNotificationResultList.get(i).getInfographData().get(0).getUserDeviceId());    //Passing UserDeviceId
                                        bundle.putInt("viewCount", appNotificationResultList.get(i).getInfographData().get(0).getViewCount()); //Passing ViewCount
                                        bundle.putInt("likecount", appNotificationResultList.get(i).getInfographData().get(0).getLikecount()); //Passing LikeCount
                                        bundle.putInt("unlikeCount", appNotificationResultList.get(i).getInfographData().get(0).getUnlikeCount()); //Passing UnlikeCount
                                        bundle.putInt("shareCount", appNotificationResultList.get(i).getInfographData().get(0).getShareCount());    //Passing shareCount
                                        bundle.putInt("source_id", appNotificationResultList.get(i).getInfographData().get(0).getSourceId());   //Passing source_id
                                        bundle.putString("hash_id", appNotificationResultList.get(i).getInfographData().get(0).getHashId());    //Passing hash_id
                                        bundle.putString("share_url", appNotificationResultList.get(i).getInfographData().get(0).getShareUrl()); //Passing ShareUrl
                                        bundle.putString("share_string", appNotificationResultList.get(i).getInfographData().get(0).getShareString());   //Passing ShareString
                                        bundle.putString("source_URL", appNotificationResultList.get(i).getInfographData().get(0).getSourceURL());   //Passing source_URL
                                        bundle.putString("internal_url", appNotificationResultList.get(i).getInfographData().get(0).getInternalUrl());   //Passing InternalUrl
                                        bundle.putString("description", appNotificationResultList.get(i).getInfographData().get(0).getDescription());   //Passing Description
                                        bundle.putString("name", appNotificationResultList.get(i).getInfographData().get(0).getName());  //Passing Name
                                        bundle.putString("external_url", appNotificationResultList.get(i).getInfographData().get(0).getExternalUrl()); //Passing ExternalUrl
                                        bundle.putString("mtcode", appNotificationResultList.get(i).getInfographData().get(0).getMtcode());   //Passing Mtcode
                                        bundle.putString("content_type", appNotificationResultList.get(i).getInfographData().get(0).getContentType());   //Passing ContentType
                                        bundle.putString("date_created", String.valueOf(appNotificationResultList.get(i).getInfographData().get(0).getDateCreated()));  //Passing DateCreated
                                        //Passing Topics value
                                        bundle.putSerializable("topics", (Serializable) topicsList);
                                        //Passing Geopolitical value
                                        bundle.putSerializable("geopolitical", (Serializable) geoPoliticalList);
                                        //Passing Entity value
                                        bundle.putSerializable("entity", (Serializable) entityList);
                                        //Passing CustomMetaTag value
                                        bundle.putSerializable("customTag", (Serializable) customMetaTagsList);
                                        Image_Detail_Fragment imageDetailFragment = new Image_Detail_Fragment();
                                        // Loading goes through HomeActivity.loadFragment, so the
                                        // context cast must hold for any click to navigate.
                                        imageDetailFragment.setArguments(bundle);
                                        //Load the fragment through the hosting activity
                                        ((HomeActivity) context).loadFragment(imageDetailFragment);
                                    }
                                }
                            });

                            //Opens the notification's content
                            imageVH1.linearLayout.setOnClickListener(new View.OnClickListener() {
                                // Opens the notification's own target rather than the detail
                                // screen. Sponsored content goes to the web view, and everything
                                // else to the home feed filtered by mtcode, first topics group and
                                // sort order. This listener rebuilds the four tag lists without
                                // resetting them first and passes none of them on. A list from an
                                // earlier click therefore stays in the field when this item's
                                // source list is empty.
                                @Override
                                public void onClick(View v) {
                                    //Get the Topics List
                                    if (appNotificationResultList.get(i).getInfographData().get(0).getTopics() != null) {
                                        List<Topic> appNotificationTopicsList = appNotificationResultList.get(i).getInfographData().get(0).getTopics();
                                        try {
                                            // An empty list is skipped. This listener does
                                            // not pass the lists on.
                                            if (!appNotificationTopicsList.isEmpty()) {
                                                //Initialising Array list
                                                topicsList = new ArrayList<>();

                                                for (int m = 0; m < appNotificationTopicsList.size(); m++) {
                                                    //adding Topics to array List
                                                    topicsList.add(appNotificationTopicsList.get(m).getTopicCode());
                                                }

                                                Log.e("Topics", "topics value" + String.valueOf(topicsList));

                                            }

                                        } catch (Exception exception) {
                                            exception.printStackTrace();
                                        }
                                    }

                                    //Getting Geopolitical List
                                    if (appNotificationResultList.get(i).getInfographData().get(0).getGeoPolitical() != null) {
                                        List<GeoPolitical> geoPoliticalTopicsList = appNotificationResultList.get(i).getInfographData().get(0).getGeoPolitical();
                                        try {
                                            if (!geoPoliticalTopicsList.isEmpty()) {
                                                //Initialising Array list
                                                geoPoliticalList = new ArrayList<>();
                                                geoPoliticalList.clear();

                                                for (int m = 0; m < geoPoliticalTopicsList.size(); m++) {
                                                    //Adding Geopolitical to array List
                                                    if (geoPoliticalTopicsList.get(m).getGpCode().equals("Default  / All GPIDs")) {
                                                        geoPoliticalList.remove(geoPoliticalTopicsList.get(m).getGpCode());
                                                    } else {
                                                        geoPoliticalList.add(geoPoliticalTopicsList.get(m).getGpCode());
                                                    }

                                                }

                                                Log.e("NotificationAdapter", "Geopolitical value:-" + String.valueOf(geoPoliticalList));

                                            }

                                        } catch (Exception exception) {
                                            exception.printStackTrace();
                                        }
                                    }

                                    //Entity List
                                    if (appNotificationResultList.get(i).getInfographData().get(0).getEntity() != null) {
                                        List<Entity> entityTopicsList = appNotificationResultList.get(i).getInfographData().get(0).getEntity();
                                        try {
                                            if (!entityTopicsList.isEmpty()) {
                                                //Initialising Array list
                                                entityList = new ArrayList<>();
                                                entityList.clear();

                                                for (int m = 0; m < entityTopicsList.size(); m++) {
                                                    //Adding entity to array List
                                                    entityList.add(entityTopicsList.get(m).getEntityCode());

                                                }

                                                Log.e("NotificationAdapter", "Entity value:-" + String.valueOf(entityList));

                                            }

                                        } catch (Exception exception) {
                                            exception.printStackTrace();
                                        }
                                    }

                                    //Custom Meta Tag List
                                    if (appNotificationResultList.get(i).getInfographData().get(0).getCustomMetaTags() != null) {
                                        List<CustomMetaTag> customMetaTagsTopicsList = appNotificationResultList.get(i).getInfographData().get(0).getCustomMetaTags();
                                        try {
                                            if (!customMetaTagsTopicsList.isEmpty()) {
                                                //Initialising Array list
                                                customMetaTagsList = new ArrayList<>();
                                                customMetaTagsList.clear();

                                                for (int m = 0; m < customMetaTagsTopicsList.size(); m++) {
                                                    //Adding Custome Meta Tag to array List
                                                    customMetaTagsList.add(customMetaTagsTopicsList.get(m).getMetatag());

                                                }

                                                Log.e("NotificationAdapter", " Custome Meta Tagvalue:-" + String.valueOf(customMetaTagsList));

                                            }

                                        } catch (Exception exception) {
                                            exception.printStackTrace();
                                        }
                                    }

                                    //Getting Notification Id
                                    noti_id = appNotificationResultList.get(i).getId();
                                    Log.e("NotificationAdapter", "Getting Notification Id:-" + noti_id);

                                    // Same read handling as the thumbnail click. It relies on
                                    // noti_id having just been set from this row, since updateRead
                                    // sends that field.
                                    if (appNotificationResultList.get(i).getNotificationReadFlag()) {

                                        imageVH1.title.setTextColor(context.getResources().getColor(R.color.grey_light));
                                        imageVH1.description.setTextColor(context.getResources().getColor(R.color.grey_light));
                                        imageVH1.read.setBackgroundResource(R.drawable.read_notify_circle);
                                        imageVH1.date.setTextColor(context.getResources().getColor(R.color.grey_light));

                                    } else {
                                        if (DQFragment.isConnected(context)) {

                                            updateRead();
                                            appNotificationResultList.get(i).setNotificationReadFlag(true);

                                            imageVH1.title.setTextColor(context.getResources().getColor(R.color.grey_light));
                                            imageVH1.description.setTextColor(context.getResources().getColor(R.color.grey_light));
                                            imageVH1.read.setBackgroundResource(R.drawable.read_notify_circle);
                                            imageVH1.date.setTextColor(context.getResources().getColor(R.color.grey_light));

                                        } else {
                                            Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    //Condition to check For Trending and other data
                                    if (appNotificationResultList.get(i).getLaunchScreen().equalsIgnoreCase("trending")) {
                                        // Any casing of trending selects sort position 0, which
                                        // the other branch never produces.
                                        sort_order = 0;
                                    } else {
                                        // Other launch screens shift the entry's mtcode sort order
                                        // up by one, so 0 becomes 1 and 7 becomes 8. This leaves 0
                                        // free for trending.
                                        sort_order = appNotificationResultList.get(i).getInfographData().get(0).getMtcodeSortOrder() + 1;
                                    }

                                    //Sponsored content opens in the web view, the rest in the home feed
                                    if (Integer.valueOf(2).equals(appNotificationResultList.get(i).getInfographData().get(0).getCId())) {
                                        //Inserting Data to Bundle
                                        Bundle bundle = new Bundle();
                                        // Identical to the sponsored branch of the thumbnail
                                        // click, so both click targets open sponsored content the
                                        // same way.
                                        try {
                                            bundle.putInt("i_id", appNotificationResultList.get(i).getInfographData().get(0).getIId()); //Passing i_id
                                            bundle.putString("external_url", appNotificationResultList.get(i).getInfographData().get(0).getExternalUrl()); //Passing ExternalUrl
                                            bundle.putString("source_url", appNotificationResultList.get(i).getInfographData().get(0).getSourceURL());  //Passing Source URl
                                            bundle.putInt("RotaOrder", appNotificationResultList.get(i).getInfographData().get(0).getRotaOrder());  //Passing RotaOrder
                                            bundle.putInt("position", i);   //Passing Position of the List
                                            bundle.putInt("page_number", getPageNumber(i)); //Passing Page_number
                                            bundle.putString("origin", "Notification_Page"); //Passing Origin
                                            WebFragment webFragment = new WebFragment();
                                            webFragment.setArguments(bundle);
                                            //Load the fragment through the hosting activity
                                            ((HomeActivity) context).loadFragment(webFragment);
                                        } catch (Exception exception) {
                                            exception.printStackTrace();
                                        }
                                    } else {

                                        // Reset on every click, so a topics_text from an earlier
                                        // click never carries over to this one.
                                        topic_code = null;
                                        //Getting TopicsGroup ModelClass values
                                        if (appNotificationResultList.get(i).getInfographData().get(0).getTopicsGroup() != null) {
                                            List<TopicsGroup> topicsGroupList = appNotificationResultList.get(i).getInfographData().get(0).getTopicsGroup();
                                            try {
                                                if (!topicsGroupList.isEmpty()) {
                                                    // Only the first topics group's code is used. When
                                                    // the group list is null or empty, topic_code stays
                                                    // null.
                                                    topic_code = topicsGroupList.get(0).getTgCode();
                                                }

                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                        // topics_text and mt_code are put as they are, even when
                                        // null. from_notification is always true on this path, and
                                        // sort_position carries the value worked out above.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("mt_code", appNotificationResultList.get(i).getInfographData().get(0).getMtcode());
                                        bundle.putString("topics_text", topic_code);
                                        bundle.putBoolean("from_notification", true);
                                        bundle.putInt("sort_position", sort_order);
                                        Log.e("Mtcode", "value:-" + appNotificationResultList.get(i).getInfographData().get(0).getMtcode());
                                        Log.e("topics_code", "value:-" + topic_code);
                                        Log.e("Bundle Value", "Getting Bundle value:-" + bundle.getString("mt_code"));
                                        Log.e("Bundle Value", "Getting Sort value:-" + bundle.getInt("sort_position"));
                                        HomeFragment homeFragment = new HomeFragment();
                                        homeFragment.setArguments(bundle);
                                        ((HomeActivity) context).loadFragment(homeFragment);
                                    }

                                }
                            });
                        }
                    }

                    // Date, title and text are each set only when non-null, so a null value leaves
                    // whatever text the recycled holder had. Each set has its own try, so a
                    // failure in one does not stop the others.
                    if (appNotificationResultList.get(i).getDateCreated() != null) {
                        try {
                            // DQFragment.newDateTime turns the raw created date into the text
                            // shown. A parse failure is printed, and the date view keeps its
                            // earlier text.
                            imageVH1.date.setText(DQFragment.newDateTime(appNotificationResultList.get(i).getDateCreated()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (appNotificationResultList.get(i).getTitle() != null) {
                        try {
                            imageVH1.title.setText(appNotificationResultList.get(i).getTitle());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (appNotificationResultList.get(i).getNotificationString() != null) {
                        try {
                            imageVH1.description.setText(appNotificationResultList.get(i).getNotificationString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    //Notification read flag check
                    if (appNotificationResultList.get(i).getNotificationReadFlag()) {
                        // Applied on every bind, so a recycled holder never keeps another row's
                        // read style. Read rows use grey_light and the read circle. Unread rows
                        // use the toolbar color and the unread circle.
                        imageVH1.title.setTextColor(context.getResources().getColor(R.color.grey_light));
                        imageVH1.description.setTextColor(context.getResources().getColor(R.color.grey_light));
                        imageVH1.date.setTextColor(context.getResources().getColor(R.color.grey_light));
                        imageVH1.read.setBackgroundResource(R.drawable.read_notify_circle);
                    } else {
                        imageVH1.title.setTextColor(context.getResources().getColor(R.color.color_toolbar));
                        imageVH1.description.setTextColor(context.getResources().getColor(R.color.color_toolbar));
                        imageVH1.date.setTextColor(context.getResources().getColor(R.color.color_toolbar));
                        imageVH1.read.setBackgroundResource(R.drawable.unread_notify_circle);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            // The footer needs no data, so its views show as inflated from item_progress.
            case LOADING:
                break;
            case NATIVE_FB_AD:
                AdHolder adHolder = (AdHolder) holder;
                // Removes the AdOptionsView added by an earlier load, so a rebind of this holder
                // does not stack a second one.
                adHolder.adChoicesContainer.removeAllViews();

                // Release the ad from an earlier bind of this holder
                if (adHolder.nativeAd != null) {
                    // The previous ad is destroyed before a new one replaces it on the holder, so
                    // each holder keeps at most one live NativeAd.
                    adHolder.nativeAd.destroy();
                }
                // Create the native ad for this placement
                final NativeAd nativeAd = new NativeAd(context, "YOUR_FACEBOOK_PLACEMENT_ID");
                // Stored before the listener is attached, so onAdLoaded can check whether this
                // holder has since moved on to a newer ad.
                adHolder.nativeAd = nativeAd;

                NativeAdListener listener = new NativeAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // On a load error only a log line is written. The ad views keep whatever
                        // visibility the layout or an earlier load gave them.
                        Log.e(TAG, "facebook native error : " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.e(TAG, "Getting Fb Ad" + ad);
                        // Ignores callbacks for any ad other than the one created in this bind,
                        // and for this bind's ad once the holder has been bound again.
                        if (ad != nativeAd || adHolder.nativeAd != nativeAd) {
                            return;
                        }
                        // Both containers are made visible only after a matching load, so an ad
                        // slot with no loaded ad shows only what its layout shows by default.
                        adHolder.adChoicesContainer.setVisibility(View.VISIBLE);
                        adHolder.nativeAdLayout.setVisibility(View.VISIBLE);

                        // Setting the Text
                        adHolder.tvAdTitle.setText(nativeAd.getAdvertiserName());
                        adHolder.tvAdSocialContext.setText(nativeAd.getAdSocialContext());
                        adHolder.tvAdBody.setText(nativeAd.getAdBodyText());
                        adHolder.btnAdCallToAction.setText(nativeAd.getAdCallToAction());
                        adHolder.tvAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                        // Showing the Button
                        adHolder.btnAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                        // Adding Ad Options
                        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adHolder.nativeAdLayout);
                        // Index 0 places the options view first in the container, ahead of any
                        // children from the layout.
                        adHolder.adChoicesContainer.addView(adOptionsView, 0);

                        // Register the CTA button and media view to listen for clicks.
                        List<View> adView = new ArrayList<>();
                        adView.add(adHolder.btnAdCallToAction);
                        adView.add(adHolder.mvAdMedia);

                        // Registering the native ad view for interaction tracking
                        nativeAd.registerViewForInteraction(adHolder.adChoicesContainer, adHolder.mvAdMedia, adView);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                };
                // The listener is attached before loadAd, so a load that finishes quickly still
                // reaches onAdLoaded.
                nativeAd.setAdListener(listener);
                // Initiate loading ads
                nativeAd.loadAd();
                break;
        }

    }

    /**
     * Returns null for an ad slot and the empty footer entry for the footer. A position outside
     * the list throws.
     */
    public AppNotificationResult getItem(int position) {
        return appNotificationResultList.get(position);
    }

    /*
       Null entries are Facebook ad slots
        */
    @Override
    public int getItemViewType(int position) {
        // Null is checked first, so an ad slot in the last position is never taken for the footer.
        // Example: with 21 entries and the footer added, position 20 gives LOADING, and positions
        // 0 to 19 give ITEM unless their entry is null.
        if (appNotificationResultList.get(position) == null) {
            return NATIVE_FB_AD;
        }
        return (position == appNotificationResultList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;

    }

    /**
     * Appends at the end and notifies only that one new position, so rows already shown are not
     * rebound.
     */
    public void add(AppNotificationResult appNotificationResult) {
        appNotificationResultList.add(appNotificationResult);
        notifyItemInserted(appNotificationResultList.size() - 1);
    }

    @Override
    public int getItemCount() {
        return appNotificationResultList.size();
    }

    /**
     * The parameter shadows the field, hence the this prefix. Its elements are copied into the
     * backing list, and every row is then redrawn with notifyDataSetChanged.
     */
    public void addAllItems(List<AppNotificationResult> appNotificationResultList) {
        this.appNotificationResultList.addAll(appNotificationResultList);
        notifyDataSetChanged();
    }

    /**
     * Holds the views of the fb_ad_linear layout and the ad currently bound to them. Being static,
     * it reaches nothing of the adapter, and the bind code fills it from outside.
     */
    private static class AdHolder extends RecyclerView.ViewHolder {

        // These are the components that needs to be populated
        private LinearLayout adChoicesContainer;
        private TextView tvAdTitle;
        private TextView tvAdSocialContext;
        private TextView tvAdBody;
        private MediaView ivAdIcon;
        private MediaView mvAdMedia;
        private AppCompatButton btnAdCallToAction;
        private TextView tvAdSponsoredLabel;
        private NativeAdLayout nativeAdLayout;
        /**
         * The ad most recently created for this holder. The next bind destroys it, and onAdLoaded
         * compares against it to drop loads that arrive after a rebind.
         */
        private NativeAd nativeAd;


        AdHolder(View view) {
            super(view);

            // The root NativeAdLayout is looked up by id and is also the parent passed to
            // AdOptionsView after a load.
            nativeAdLayout = view.findViewById(R.id.native_ad);

            // Media View
            mvAdMedia = view.findViewById(R.id.native_ad_media);

            // Title - Headline
            tvAdTitle = view.findViewById(R.id.native_ad_title);

            // Body - Description
            tvAdBody = view.findViewById(R.id.native_ad_body);

            // Social Context
            tvAdSocialContext = view.findViewById(R.id.native_ad_social_context);

            // Sponsored Label
            tvAdSponsoredLabel = view.findViewById(R.id.native_ad_sponsored_label);

            // Call to Action
            btnAdCallToAction = view.findViewById(R.id.native_ad_call_to_action);

            // Ad Choices container
            adChoicesContainer = view.findViewById(R.id.ad_choices_container);
        }
    }

    /**
     * Holds references to the views of a card layout for a unified native ad, looked up by their
     * headline ids.
     */
    public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {

        private CardView cardView;
        private UnifiedNativeAdView adView;
        private TextView ad_headline;
        private CircularImageView ad_media;
        private ImageView ad_icon;
        private TextView ad_price;
        private RatingBar ad_stars;
        private TextView ad_store;
        private AppCompatButton ad_call_to_action;
        private TextView ad_advertiser;
        private TextView ad_body;

        /**
         * Exposes the UnifiedNativeAdView found in the card, for code that fills in and registers
         * the ad.
         */
        public UnifiedNativeAdView getAdView() {
            return adView;
        }

        UnifiedNativeAdViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.headline_card_view);
            adView = view.findViewById(R.id.ad_view_headline);
            ad_headline = view.findViewById(R.id.ad_headline_headline);
            ad_media = view.findViewById(R.id.ad_media_headline);
            ad_price = view.findViewById(R.id.ad_price_headline);
            ad_stars = view.findViewById(R.id.ad_stars_headline);
            ad_store = view.findViewById(R.id.ad_store_headline);
            ad_call_to_action = view.findViewById(R.id.ad_call_to_action_headline);
            ad_advertiser = view.findViewById(R.id.ad_advertiser_headline);
            ad_body = view.findViewById(R.id.ad_body_headline);
        }
    }


    /**
     * Sets the flag before adding, so the new last position already reports LOADING when
     * RecyclerView asks for its type. The footer entry is an empty, non-null result, which keeps
     * it apart from ad slots.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new AppNotificationResult());
    }

    /**
     * Clears the flag, then removes the last entry only when it is non-null, so a trailing ad slot
     * stays. It assumes the footer is still the last entry and that the list is not empty.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int position = appNotificationResultList.size() - 1;
        if (getItem(position) != null) {
            appNotificationResultList.remove(position);
            notifyItemRemoved(position);
        }
    }

    // Pages hold 20 items each, numbered from 1
    public int getPageNumber(int position) {

        // Integer division groups positions by 20 and the + 1 numbers pages from one. Example: 0
        // and 19 give 1, 20 gives 2, and 45 gives 3.
        return position / 20 + 1;
    }

    /**
     * Inserts at position, then rebinds every row from there to the end. Rows after the insert
     * move down by one, and their click listeners captured the old index.
     */
    public void restoreItem(AppNotificationResult item, int position) {
        appNotificationResultList.add(position, item);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, appNotificationResultList.size() - position);
    }

    /**
     * Toggles the given row. If it was read, it becomes unread and no other row changes. Otherwise
     * every row is cleared and only this one is marked. Example: [read, unread, unread] with
     * position 1 gives [unread, read, unread], and a second call gives all unread.
     */
    public void deselectList(int position) {

        if (appNotificationResultList.get(position).getNotificationReadFlag()) {
            appNotificationResultList.get(position).setNotificationReadFlag(false);
        } else {
            for (int i = 0; i < appNotificationResultList.size(); i++) {
                appNotificationResultList.get(i).setNotificationReadFlag(false);
            }
            appNotificationResultList.get(position).setNotificationReadFlag(true);
        }
        notifyDataSetChanged();
    }


    /*
   Helpers for Errors
    */

    public void showRetry(boolean show, String errorMsg) {
        // The footer row is notified each time this changes, because while loading the footer is
        // the last entry.
        retryPageLoad = show;
        notifyItemChanged(appNotificationResultList.size() - 1);

        // A null message keeps the one stored before, so hiding the retry state does not erase the
        // last error text.
        if (errorMsg != null) this.errorMsg = errorMsg;
    }

    /**
     * Removes the entry, then rebinds rows from position onward so their captured click positions
     * match their new indexes.
     */
    public void removeItem(int position) {
        appNotificationResultList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, appNotificationResultList.size());
    }



    /*
   View Holders
    */

    /**
     * Loading footer ViewHolder
     **/
    protected class LoadingVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Views of the item_progress footer, found once per holder.
         */
        private ProgressBar mProgressBar;
        private ImageButton mRetryBtn;
        private TextView mErrorTxt;
        private LinearLayout mErrorLayout;

        /**
         * The retry button and the whole error layout both use this holder as their click
         * listener, set once here.
         */
        public LoadingVH(View itemView) {
            super(itemView);

            mProgressBar = itemView.findViewById(R.id.loadmore_progress);
            mRetryBtn = itemView.findViewById(R.id.loadmore_retry);
            mErrorTxt = itemView.findViewById(R.id.loadmore_errortxt);
            mErrorLayout = itemView.findViewById(R.id.loadmore_errorlayout);

            mRetryBtn.setOnClickListener(this);
            mErrorLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Both targets clear the retry state before asking the callback for the page again, so
            // the footer returns to its loading state first.
            switch (view.getId()) {
                case R.id.loadmore_retry:
                case R.id.loadmore_errorlayout:
                    showRetry(false, null);
                    mCallback.retryPageLoad();
                    break;
            }
        }
    }

    /* Marks the current notification as read on the server
     * Called on item click when the notification is still unread */
    private void updateRead() {
        // The notification_count preference is removed before the call is sent, whether or not the
        // server update then succeeds.
        Log.d(TAG, "Updating Noti Flag: ");
        Utils.removesharedPreferenceKey(context, "notification_count");
        // The call runs asynchronously. onResponse does not look at the status or body. onFailure
        // logs the error and shows the server busy Toast.
        callUpdateNotificationApi().enqueue(new Callback<AppNotification>() {
            @Override
            public void onResponse(Call<AppNotification> call, Response<AppNotification> response) {

            }

            @Override
            public void onFailure(Call<AppNotification> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads noti_id and infographService when called, so a click must set the id and a bind must
     * have built the service beforehand. The id is sent as a string with the read flag true.
     */
    private Call<AppNotification> callUpdateNotificationApi() {
        return infographService.updateNotification(String.valueOf(noti_id), true);
    }

}
