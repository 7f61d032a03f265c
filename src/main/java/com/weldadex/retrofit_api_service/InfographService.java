/*
 * Declares the Retrofit HTTP contract the app uses to reach its backend: device registration,
 * topic and infograph feeds, search, per-item actions (likes, unlikes, bookmarks, shares,
 * feedback, flags), source follows, notifications, user submissions and profile edits. Each method
 * maps to one relative path, resolved against the base URL of the Retrofit instance that creates
 * the implementation. Each returns an unexecuted Call that the caller must execute or enqueue
 * before any request is sent. Most methods identify the caller by a device_id value. The toggle
 * actions work as lookup then act: a GET returns the existing record, and its integer id is what
 * the matching DELETE needs.
 */
package com.weldadex.retrofit_api_service;

import com.weldadex.model.CountryList;
import com.weldadex.model.FollowSource.FollowItem;
import com.weldadex.model.add_url_model.AddUrl;
import com.weldadex.model.app_rating_model.AppRating;
import com.weldadex.model.bookmark_model.Bookmarked_Infograph;
import com.weldadex.model.confirm_submit_model.ConfirmSubmit;
import com.weldadex.model.device_id_model.DeviceIdItem;
import com.weldadex.model.drawer_model.AppFeedback;
import com.weldadex.model.enquiry_model.Enquiry;
import com.weldadex.model.getAllTag.GetAllTag;
import com.weldadex.model.get_tag_model.GetTag;
import com.weldadex.model.get_title_description_model.GetTitleDescription;
import com.weldadex.model.get_uploaded_image_model.GetUploadedImage;
import com.weldadex.model.get_user_uploaded_image_model.UserUploadedInfograph;
import com.weldadex.model.headline_model.Headline;
import com.weldadex.model.headline_more_like_model.HeadlineMoreLike;
import com.weldadex.model.image_details_action_model.BookmarkItem;
import com.weldadex.model.image_details_action_model.FeedbackItem;
import com.weldadex.model.image_details_action_model.FlagItem;
import com.weldadex.model.image_details_action_model.LikeItem;
import com.weldadex.model.image_details_action_model.ShareItem;
import com.weldadex.model.image_details_action_model.UnlikeItem;
import com.weldadex.model.image_slider_model.ImageSlider;
import com.weldadex.model.infograph_model.Infograph;
import com.weldadex.model.keyword_tag_model.TagDetails;
import com.weldadex.model.master_topics_model.MasterTopics;
import com.weldadex.model.more_like_this_model.MoreLike;
import com.weldadex.model.notification_model.AppNotification;
import com.weldadex.model.notification_preference_model.Notification_Preference;
import com.weldadex.model.occupation_model.Occupation;
import com.weldadex.model.profile_model.Profile;
import com.weldadex.model.search_model.SearchItem;
import com.weldadex.model.subscription_model.Subscription;
import com.weldadex.model.topics_model.Topics;
import com.weldadex.model.upcoming_feature_feedback.UpcomingFeatureFeedback;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime through Retrofit.create. A Call object can run
 * only once, so repeating a request needs clone() or a fresh call to the method.
 */
public interface InfographService {


    /**
     * Looks up device records by device_id. getVendorId uses the same path but filters by
     * vendor_id, so the method chosen decides which identifier is searched. Retrofit leaves out a
     * query parameter whose value is null, so a null id here sends an unfiltered GET.
     */
    @GET("users/deviceids/")
    Call<DeviceIdItem> getDeviceId (@Query("device_id") String id);

    @GET("users/deviceids/")
    Call<DeviceIdItem> getVendorId (@Query("vendor_id") String vendor_id);


    @FormUrlEncoded
    @POST("users/deviceids/")
    Call<DeviceIdItem> saveDeviceWithMacId(@Field("device_language") String device_language,
                                           @Field("device_manufacturer") String device_manufacturer,
                                           @Field("device_model") String device_model,
                                           @Field("device_OS_version") String device_OS_version,
                                           @Field("app_release_version") String app_release_version,
                                           @Field("device_id") String device_id,
                                           @Field("carrierName") String carrierName,
                                           @Field("countryName") String countryName,
                                           @Field("vendor_id") String vendor_id);

    @FormUrlEncoded
    @POST("users/deviceids/")
    Call<DeviceIdItem> saveDeviceWithVendorId(@Field("device_language") String device_language,
                                              @Field("device_manufacturer") String device_manufacturer,
                                              @Field("device_model") String device_model,
                                              @Field("device_OS_version") String device_OS_version,
                                              @Field("app_release_version") String app_release_version,
                                              @Field("device_id") String device_id,
                                              @Field("carrierName") String carrierName,
                                              @Field("countryName") String countryName,
                                              @Field("vendor_id") String vendor_id);

    /**
     * Replaces the record at users/deviceids/{id}/ using PUT. The id fills the path and must not
     * be null, because Retrofit rejects null path values. Null field values are left out of the
     * form body.
     */
    @FormUrlEncoded
    @PUT("users/deviceids/{id}/")
    Call<DeviceIdItem> updateDeviceID(@Path("id") String id,
                                      @Field("device_language") String device_language,
                                      @Field("device_manufacturer") String device_manufacturer,
                                      @Field("device_model") String device_model,
                                      @Field("device_OS_version") String device_OS_version,
                                      @Field("app_release_version") String app_release_version,
                                      @Field("device_id") String device_id,
                                      @Field("carrierName") String carrierName,
                                      @Field("countryName") String countryName,
                                      @Field("vendor_id") String vendor_id);


    /**
     * PATCH form of the same device update, with the same path and fields. Fields passed as null
     * are dropped from the body, so a caller can send only the values it wants to change.
     */
    @FormUrlEncoded
    @PATCH("users/deviceids/{id}/")
    Call<DeviceIdItem> updateDeviceDataID(@Path("id") String id,
                                          @Field("device_language") String device_language,
                                          @Field("device_manufacturer") String device_manufacturer,
                                          @Field("device_model") String device_model,
                                          @Field("device_OS_version") String device_OS_version,
                                          @Field("app_release_version") String app_release_version,
                                          @Field("device_id") String device_id,
                                          @Field("carrierName") String carrierName,
                                          @Field("countryName") String countryName,
                                          @Field("vendor_id") String vendor_id);

    /**
     * Sets the read flag on one notification; the boolean is written into the form as true or
     * false. updateNotificationRead further down sends an identical request.
     */
    @FormUrlEncoded
    @PATCH("notification/{id}/")
    Call<AppNotification> updateNotification(@Path("id") String id,
                                             @Field("notificationReadFlag") boolean notification_read_flag);

    /**
     * Sends the same PATCH as updateDeviceDataID. Five methods here carry the same nine device
     * fields (both saves, the PUT and both PATCHes), so a change to those keys has to be repeated
     * in every one of them.
     */
    @FormUrlEncoded
    @PATCH("users/deviceids/{id}/")
    Call<DeviceIdItem> updateVendorDataID(@Path("id") String id,
                                          @Field("device_language") String device_language,
                                          @Field("device_manufacturer") String device_manufacturer,
                                          @Field("device_model") String device_model,
                                          @Field("device_OS_version") String device_OS_version,
                                          @Field("app_release_version") String app_release_version,
                                          @Field("device_id") String device_id,
                                          @Field("carrierName") String carrierName,
                                          @Field("countryName") String countryName,
                                          @Field("vendor_id") String vendor_id);
    /**
     * Top-level topics for one language code. Retrofit URL-encodes the value, so it is passed raw.
     */
    @GET("mastertopics/")
    Call<MasterTopics> getMasterTopics (@Query("language") String language);

    /**
     * This lookup and the two after it (view and category) take the same pair: the submitting
     * device and the submitted url. A caller can therefore fetch each part of one submission with
     * the same two values. The url travels as a query value, so Retrofit percent-encodes
     * characters such as ? and & inside it.
     */
    @GET("user_infographs_title/")
    Call<GetTitleDescription> getTitleDescription (@Query("device_id") String device_id,
                                                   @Query("url") String url);
    @GET("user_infographs_view/")
    Call<GetUploadedImage> getUploadedImageUrl (@Query("device_id") String device_id,
                                               @Query("url") String url);

    @GET("user_upload_category/")
    Call<GetTag> getImageTag (@Query("device_id") String device_id,
                              @Query("url") String url);

    /**
     * Pages through the device's contributed infographs. page is a primitive int, so it is always
     * sent, and it cannot be omitted the way a null String can.
     */
    @GET("user_contributed_infograph/")
    Call<UserUploadedInfograph> getUploadedInfograph (@Query("device_id") String device_id,
                                                      @Query("page") int page);

    /**
     * Reads the profile by device. confirmEditProfile at the end writes to users/{id}/, addressing
     * the record by id instead.
     */
    @GET("users/")
    Call<Profile> getProfile (@Query("device_id") String device_id);

    /**
     * Topic groups under one master topic. The key mastertopics__master_topic is sent exactly as
     * written, so it must match the server's parameter name character for character.
     */
    @GET("mastertopics/topicsGroup/")
    Call<Topics> getTopics (@Query("mastertopics__master_topic") String master_topic,
                            @Query("device_id") String device_id,
                            @Query("language") String language);

    /**
     * getTrending and getInfograph both call mastertopics/infograph/. getInfograph adds mtcode and
     * tg_code. If both codes are null, Retrofit drops them, and the two requests differ only in
     * parameter order.
     */
    @GET("mastertopics/infograph/")
    Call<Infograph> getTrending (@Query("device_id") String device_id,
                                 @Query("language") String language,
                                 @Query("page") int page);

    /**
     * Paged news-ticker headlines for one device.
     */
    @GET("NewsTicker/")
    Call<Headline> getHeadline (@Query("device_id") String device_id,
                                @Query("page") int page);
    /**
     * Slides for a single infograph, selected by the infograph query value.
     */
    @GET("mastertopics/InfographSlides/")
    Call<ImageSlider> getImageSlider (@Query("infograph") String infograph);


    @GET("mastertopics/infograph/")
    Call<Infograph> getInfograph (@Query("mtcode") String mtcode,
                                  @Query("tg_code") String tg_code,
                                  @Query("language") String language,
                                  @Query("device_id") String device_id,
                                  @Query("page") int page);

    /**
     * Free-text search. Retrofit encodes the search string itself, so spaces and symbols go in
     * unescaped; escaping them first would encode them twice.
     */
    @GET("searchbar/")
    Call<SearchItem> getSearchInfoGraph (@Query("search") String search,
                                         @Query("language") String language,
                                         @Query("device_id") String device_id,
                                         @Query("page") int page);

    /**
     * Reads share records for a user and infograph pair, filtered by useraudit. saveShare below
     * posts the same keys plus device_id.
     */
    @GET("infograph/share/")
    Call<ShareItem> getShare(@Query("users") String users,
                             @Query("infograph") String infograph,
                             @Query("useraudit") String useraudit);

    /**
     * Related items for a headline. i_id and c_id are passed through as given, and results come
     * back page by page like the other feeds.
     */
    @GET("infograph/morelikeheadlines/")
    Call<HeadlineMoreLike> getHeadlineSimilarInfograph (@Query("i_id") String i_id,
                                                        @Query("c_id") String c_id,
                                                        @Query("device_id") String device_id,
                                                        @Query("language") String language,
                                                        @Query("page") int page);

    /**
     * Related infographs for item i_id under mtcode, paged and localised like getInfograph.
     */
    @GET("infograph/morelikethis/")
    Call<MoreLike> getSimilarInfograph (@Query("i_id") String i_id, @Query("mtcode") String mtcode,
                                        @Query("language") String language,
                                        @Query("device_id") String device_id,
                                        @Query("page") int page);

    @POST("infograph/share/")
    @FormUrlEncoded
    Call<ShareItem> saveShare(@Field("useraudit") String useraudit,
                                     @Field("users") String users,
                                     @Field("infograph") String infograph,
                                     @Field("device_id") String device_id);

    /**
     * Like, unlike and bookmark each come as a trio. A POST creates the record. A GET with users,
     * infograph and device_id finds it. A DELETE removes it by its integer id.
     */
    @POST("infograph/likes/")
    @FormUrlEncoded
    Call<LikeItem> saveLike(@Field("useraudit") String useraudit,
                              @Field("users") String users,
                              @Field("infograph") String infograph,
                              @Field("device_id") String device_id);

    @FormUrlEncoded
    @POST("infograph/bookmark/")
    Call<BookmarkItem> saveBookmark(@Field("useraudit") String useraudit,
                                   @Field("users") String users,
                                   @Field("infograph") String infograph,
                                   @Field("device_id") String device_id);

    /**
     * Unlike the other action saves, feedback posts a feedback_value and no device_id. Its
     * matching GET filters by useraudit rather than device_id.
     */
    @FormUrlEncoded
    @POST("infograph/feedback/")
    Call<FeedbackItem> saveFeedback(@Field("useraudit") String useraudit,
                                    @Field("users") String users,
                                    @Field("infograph") String infograph,
                                    @Field("feedback_value") String feedback_value);

    @GET("infograph/feedback/")
    Call<FeedbackItem> getFeedback(@Query("users") String users,
                                   @Query("infograph") String infograph,
                                   @Query("useraudit") String useraudit);

    /**
     * Finds the like record for this user, item and device. Its numeric id is the only handle
     * deleteLike accepts.
     */
    @GET("infograph/likes/")
    Call<LikeItem> getLikeId(@Query("users") String users,
                             @Query("infograph") String infograph,
                             @Query("device_id") String device_id);

    /**
     * Returns the raw ResponseBody, so no converter runs and an empty reply needs no parsing. The
     * body holds a connection resource and should be closed after use.
     */
    @DELETE("infograph/likes/{id}/")
    Call<ResponseBody> deleteLike(@Path("id") int id);

    /**
     * The unlike lookup takes the same three keys as getLikeId, so the same values find either
     * record.
     */
    @GET("infograph/unlikes/")
    Call<UnlikeItem> getUnlikeId(@Query("users") String users,
                             @Query("infograph") String infograph,
                             @Query("device_id") String device_id);


    @FormUrlEncoded
    @POST("infograph/unlikes/")
    Call<UnlikeItem> saveUnlike(@Field("useraudit") String useraudit,
                            @Field("users") String users,
                            @Field("infograph") String infograph,
                            @Field("device_id") String device_id);

    /**
     * Raw-body delete, as in deleteLike, on the unlikes collection.
     */
    @DELETE("infograph/unlikes/{id}/")
    Call<ResponseBody> deleteUnlike(@Path("id") int id);

    @GET("infograph/bookmark/")
    Call<BookmarkItem> getBookmarkId(@Query("users") String users,
                                     @Query("infograph") String infograph,
                                     @Query("device_id") String device_id);

    /**
     * Raw-body delete on the bookmark collection, taking the id returned by getBookmarkId.
     */
    @DELETE("infograph/bookmark/{id}/")
    Call<ResponseBody> deleteBookmark(@Path("id") int id);

    /**
     * The flag lookup sits under users/. The order of parameters in the signature only sets their
     * order in the URL.
     */
    @GET("users/infograph/flag/")
    Call<FlagItem> getFlagValue(@Query("device_id") String device_id,
                                @Query("users") String users,
                                @Query("infograph") String infograph);


    /**
     * Follows a source for a user and device. deleteFollow undoes it by the subscription's integer
     * id.
     */
    @FormUrlEncoded
    @POST("users/source/subscription/")
    Call<FollowItem> saveFollow(@Field("source_id") String source_id,
                                 @Field("users") String users,
                                 @Field("device_id") String device_id);

    @DELETE("users/source/subscription/{id}/")
    Call<ResponseBody> deleteFollow(@Path("id") int id);

    /**
     * Tag details for one item, scoped by language and mtcode.
     */
    @GET("infograph/TagsDetailView/")
    Call<TagDetails> getTagDetails (@Query("language") String language,
                                    @Query("i_id") String i_id,
                                    @Query("mtcode") String mtcode);


    //    notification
    @GET("notification/")
    Call<AppNotification> getNotification     (@Query("device_id") String device_id,
                                               @Query("ordering") String ordering,
                                               @Query("page") int page);

    /**
     * Filtered notification query. Here the flags are Strings, not booleans as in the PATCH
     * methods, so the caller chooses the exact text sent. A null flag drops that filter.
     */
    @GET("notification/")
    Call<AppNotification> getUnreadNotification  (@Query("device_id") String device_id,
                                                  @Query("notificationReadFlag") String notificationReadFlag,
                                                  @Query("notificationClearFlag") String notificationClearFlag);



    /**
     * Uses the same notification/ path with device_id only, so any count is read from the
     * AppNotification response.
     */
    @GET("notification/")
    Call<AppNotification> getNotificationCount (@Query("device_id") String device_id);

    /**
     * Same read-flag PATCH as updateNotification. Only notificationReadFlag is sent, so the clear
     * flag stays out of the body.
     */
    @FormUrlEncoded
    @PATCH("notification/{id}/")
    Call<AppNotification> updateNotificationRead(@Path("id") String id,
                                                 @Field("notificationReadFlag") boolean notification_read_flag);

    /**
     * Patches only the clear flag, leaving the read flag out of the request.
     */
    @FormUrlEncoded
    @PATCH("notification/{id}/")
    Call<AppNotification> updateClearFlagNotification(@Path("id") String id,
                                                      @Field("notificationClearFlag") boolean notification_clear_flag);

    /**
     * Takes an int id, while the PATCH methods for this resource take a String. Both become the
     * same path text.
     */
    @DELETE("notification/{id}/")
    Call<AppNotification> deleteNotification (@Path("id") int id);


    /**
     * Lists notification preferences for a device. updateNotificationPreference then toggles one
     * entry by its id.
     */
    @GET("notification/preference/")
    Call<Notification_Preference> getNotificationPreference           (@Query("device_id") String device_id);

    /**
     * Bookmarked items filtered by users_id, while the subscription feed below uses users. ad_flag
     * is sent as whatever string the caller gives.
     */
    @GET("users/bookmark/infograph/")
    Call<Bookmarked_Infograph> getBookmarkedInfograph           (@Query("users_id") String users_id,
                                                       @Query("language") String language,
                                                       @Query("device_id") String device_id,
                                                       @Query("ad_flag") String ad_flag,
                                                       @Query("page") int page);

    /**
     * Items from subscribed sources, with the same language, device, ad_flag and page keys as the
     * bookmark feed.
     */
    @GET("users/subscription/MoreFromTheSameSource/")
    Call<Subscription> getSubscribedInfograph           (@Query("users") String users,
                                                       @Query("language") String language,
                                                       @Query("device_id") String device_id,
                                                       @Query("ad_flag") String ad_flag,
                                                       @Query("page") int page);


    /**
     * Toggles one preference. is_selected is sent as true or false.
     */
    @FormUrlEncoded
    @PATCH("notification/preference/{id}/")
    Call<Notification_Preference> updateNotificationPreference(@Path("id") String id,
                                                               @Field("is_selected") boolean is_selected);



    /**
     * Fetches form labels for one page name and language.
     */
    @GET("form_translation/")
    Call<Enquiry> getEnquiryList (@Query("pageName") String pageName,
                                  @Query("language") String language);
    /**
     * Posts the inquiry form. getJobAndEmployeeNumber reads the same inquiry_form/ path with a
     * GET.
     */
    @FormUrlEncoded
    @POST("inquiry_form/")
    Call<UpcomingFeatureFeedback> confirmUpcomingFeatureSubmit (@Field("name") String name,
                                                                @Field("country") String country,
                                                                @Field("email_address") String email_address,
                                                                @Field("job_position") String job_position,
                                                                @Field("number_of_employees") String number_of_employees,
                                                                @Field("phoneNumber_skype") String phoneNumber_skype,
                                                                @Field("website_url") String website_url,
                                                                @Field("user_message") String user_message,
                                                                @Field("device_id") String device_id);

    /**
     * Posts app feedback. Null fields are omitted from the form body.
     */
    @FormUrlEncoded
    @POST("users/appfeedback/")
    Call<AppFeedback> saveAppFeedback     (@Field("u_id") String u_id,
                                           @Field("feedback_type") String feedback_type,
                                           @Field("subject") String subject,
                                           @Field("feedback") String feedback,
                                           @Field("device_id") String device_id);

    /**
     * Submits a url for the device as two form fields.
     */
    @FormUrlEncoded
    @POST("add_User_Url/")
    Call<AddUrl> addUrl     (@Field("url") String url,
                             @Field("device_id") String device_id);



    /**
     * Each of topic, geo_political, entity and raw_list is a single String. Any list has to be
     * packed into one string by the caller before it is sent.
     */
    @FormUrlEncoded
    @POST("user_infograph_meta_data/")
    Call<ConfirmSubmit> confirmSubmit(@Field("title") String title,
                                      @Field("description") String description,
                                      @Field("device_id") String device_id,
                                      @Field("source_url") String source_url,
                                      @Field("external_url") String external_url,
                                      @Field("custom_meta_tags") String custom_meta_tags,
                                      @Field("topic") String topic,
                                      @Field("geo_political") String geo_political,
                                      @Field("entity") String entity,
                                      @Field("raw_list") String raw_list);

    /**
     * Takes no parameters: a plain GET on the path that confirmUpcomingFeatureSubmit posts to.
     */
    @GET("inquiry_form/")
    Call<UpcomingFeatureFeedback> getJobAndEmployeeNumber();

    @GET("app_rating/")
    Call<AppRating> getAppRating     (@Query("device_id") String device_id);

    @GET("add_User_Url_topic/?user_id=1")
    Call<GetAllTag> getUserTag();

    /**
     * Parameterless list fetch, converted into Occupation.
     */
    @GET("occupation_list/")
    Call<Occupation> getOccupationList();

    /**
     * The path is fixed, with no runtime parameters.
     */
    @GET("country_list/1/")
    Call<CountryList> getCountryList();

    /**
     * PATCH on the user record by id. Null fields are dropped, so only the supplied profile values
     * are sent.
     */
    @FormUrlEncoded
    @PATCH("users/{id}/")
    Call<Profile> confirmEditProfile (@Path("id") String id,
                                      @Field("device_id") String deviceId,
                                      @Field("first_name") String firstName,
                                      @Field("last_name") String lastName,
                                      @Field("username") String username,
                                      @Field("gender") String gender,
                                      @Field("age_group") String ageGroup,
                                      @Field("nationality") String nationality,
                                      @Field("occupation") String occupation);

}
