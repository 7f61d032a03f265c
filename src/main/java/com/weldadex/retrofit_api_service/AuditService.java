/*
 * Declares the HTTP calls the app uses to record user actions on the server. A Retrofit-built
 * implementation turns each method into a form-encoded POST: one goes to users/searchstring/audit/
 * and all the others to users/audit/. A method only builds a Call, and nothing is sent until the
 * caller runs execute() or enqueue() on it; a Call can be run only once, and clone() gives a fresh
 * copy for a retry. Every parameter is a String, so the key in each @Field annotation decides what
 * the server receives, not the Java parameter name. Three field shapes recur: a search-string set,
 * a six-field base set, and the base set plus five image-context fields.
 */
package com.weldadex.retrofit_api_service;

import com.weldadex.model.audit_model.AuditItem;
import com.weldadex.model.audit_model.SearchAuditItem;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Holds no state. An instance comes from Retrofit.create, and each relative path below resolves
 * against that Retrofit's base URL. Changing the base URL therefore moves every endpoint at once,
 * and the trailing slash in each path is part of the URL that gets posted.
 */
public interface AuditService {

    /**
     * This is the only method whose first parameter is the u_id value rather than device_id, and
     * the only one posting to users/searchstring/audit/. If a caller copies an argument list from
     * a users/audit/ method, every value shifts into the wrong key with no compile error, because
     * all seven are Strings. The searched text is sent under the mixed-case key
     * user_Search_String, spelled exactly as written.
     */
    @FormUrlEncoded
    @POST("users/searchstring/audit/")
    Call<SearchAuditItem> saveSearchStringAudit(@Field("u_id") String first_uid,
                                                @Field("au_id") String first_auid,
                                                @Field("element_id") String element_id,
                                                @Field("device_id") String device_id,
                                                @Field("user_Search_String") String user_Search_String,
                                                @Field("users") String user,
                                                @Field("audittype") String audittype);

    /**
     * Sends the six base fields in the order device_id, audittype, u_id, au_id, element_id, users.
     * No field names the action itself. The audittype and element_id strings the caller passes are
     * what tell this enquiry-form event apart from the other six-field methods posting to the same
     * path.
     */
    @FormUrlEncoded
    @POST("users/audit/")
    Call<AuditItem> openEnquiryFormAudit(@Field("device_id") String device_id,
                                                    @Field("audittype") String audittype,
                                                    @Field("u_id") String u_id,
                                                    @Field("au_id") String au_id,
                                                    @Field("element_id") String element_id,
                                                    @Field("users") String user);

    /**
     * Has the same request shape and endpoint as the enquiry-open call above, and only the Java
     * method name differs. Passing the same arguments to either method produces identical HTTP
     * requests.
     */
    @FormUrlEncoded
    @POST("users/audit/")
    Call<AuditItem> saveEnquiryFormAudit(@Field("device_id") String device_id,
                                          @Field("audittype") String audittype,
                                          @Field("u_id") String u_id,
                                          @Field("au_id") String au_id,
                                          @Field("element_id") String element_id,
                                          @Field("users") String user);

    /**
     * No coordinates travel in this request, only the six base fields. Any location detail would
     * have to be carried inside one of those strings.
     */
    @FormUrlEncoded
    @POST("users/audit/")
    Call<AuditItem> saveCurrentLocationAudit(@Field("device_id") String device_id,
                                          @Field("audittype") String audittype,
                                          @Field("u_id") String u_id,
                                          @Field("au_id") String au_id,
                                          @Field("element_id") String element_id,
                                          @Field("users") String user);

    /**
     * If an argument is null, Retrofit leaves that key out of the form body instead of sending the
     * word null. A missing device_id, for example, simply makes the key absent from the request.
     */
    @FormUrlEncoded
    @POST("users/audit/")
    Call<AuditItem> saveAddDescriptionAudit(@Field("device_id") String device_id,
                                          @Field("audittype") String audittype,
                                          @Field("u_id") String u_id,
                                          @Field("au_id") String au_id,
                                          @Field("element_id") String element_id,
                                          @Field("users") String user);

    /**
     * A pasted URL has no field of its own here. Retrofit form-encodes every value, so characters
     * such as &, = or / inside a string are escaped rather than splitting the body into extra
     * fields.
     */
    @FormUrlEncoded
    @POST("users/audit/")
    Call<AuditItem> savePasteUrlAudit(@Field("device_id") String device_id,
                                          @Field("audittype") String audittype,
                                          @Field("u_id") String u_id,
                                          @Field("au_id") String au_id,
                                          @Field("element_id") String element_id,
                                          @Field("users") String user);

    /**
     * The returned Call resolves to an AuditItem. A non-2xx reply still arrives through
     * onResponse, but with a null body, so callers must check isSuccessful() before reading the
     * body.
     */
    @FormUrlEncoded
    @POST("users/audit/")
    Call<AuditItem> saveConfirmUploadedAudit(@Field("device_id") String device_id,
                                          @Field("audittype") String audittype,
                                          @Field("u_id") String u_id,
                                          @Field("au_id") String au_id,
                                          @Field("element_id") String element_id,
                                          @Field("users") String user);

    /**
     * enqueue() runs the request off the calling thread and delivers the result through a
     * callback, whereas execute() blocks the thread that calls it. That makes enqueue() the form
     * to use from UI code.
     */
    @FormUrlEncoded
    @POST("users/audit/")
    Call<AuditItem> saveOpenIntrosliderAudit(@Field("device_id") String device_id,
                                          @Field("audittype") String audittype,
                                          @Field("u_id") String u_id,
                                          @Field("au_id") String au_id,
                                          @Field("element_id") String element_id,
                                          @Field("users") String user);

    /**
     * Accepting and rejecting the terms use separate methods but identical bodies. The outcome is
     * recorded only through the audittype or element_id value the caller supplies.
     */
    @FormUrlEncoded
    @POST("users/audit/")
    Call<AuditItem> saveAcceptTermConditionAudit(@Field("device_id") String device_id,
                                          @Field("audittype") String audittype,
                                          @Field("u_id") String u_id,
                                          @Field("au_id") String au_id,
                                          @Field("element_id") String element_id,
                                          @Field("users") String user);

    /**
     * This is the rejection counterpart of the accept call above. Swapping the two method names at
     * a call site changes nothing in the request, so only the strings passed keep the two outcomes
     * distinct.
     */
    @FormUrlEncoded
    @POST("users/audit/")
    Call<AuditItem> saveRejectTermConditionAudit(@Field("device_id") String device_id,
                                            @Field("audittype") String audittype,
                                            @Field("u_id") String u_id,
                                            @Field("au_id") String au_id,
                                            @Field("element_id") String element_id,
                                            @Field("users") String user);

    /**
     * A Call that cannot reach the server reports through onFailure when enqueued, or throws
     * IOException from execute(). Nothing in this interface retries it.
     */
    @FormUrlEncoded
    @POST("users/audit/")
    Call<AuditItem> saveCloseAppAudit(@Field("device_id") String device_id,
                                            @Field("audittype") String audittype,
                                            @Field("u_id") String u_id,
                                            @Field("au_id") String au_id,
                                            @Field("element_id") String element_id,
                                            @Field("users") String user);

    /**
     * Its parameters are indented to a different column from its neighbours, but the order and
     * keys match the other six-field methods exactly.
     */
    @FormUrlEncoded
    @POST("users/audit/")
    Call<AuditItem> saveOpenAppAudit(@Field("device_id") String device_id,
                                      @Field("audittype") String audittype,
                                      @Field("u_id") String u_id,
                                      @Field("au_id") String au_id,
                                      @Field("element_id") String element_id,
                                      @Field("users") String user);

    /**
     * The chosen categories are not sent as a field of their own. They reach the server only if
     * encoded into one of the six strings.
     */
    @FormUrlEncoded
    @POST("users/audit/")
    Call<AuditItem> saveChooseCategoriesAudit(@Field("device_id") String device_id,
                                            @Field("audittype") String audittype,
                                            @Field("u_id") String u_id,
                                            @Field("au_id") String au_id,
                                            @Field("element_id") String element_id,
                                             @Field("users") String user);

    /**
     * This is the first of four rate-app outcomes: no thanks, remind me later, thumbs down and
     * thumbs up. Each is a separate method with the same six-field body posted to users/audit/.
     */
    @FormUrlEncoded
    @POST("users/audit/")
    Call<AuditItem> saveRateAppNoThanksAudit(@Field("device_id") String device_id,
                                            @Field("audittype") String audittype,
                                            @Field("u_id") String u_id,
                                            @Field("au_id") String au_id,
                                            @Field("element_id") String element_id,
                                            @Field("users") String user);

    /**
     * The remind-me-later outcome sends the same six keys, in the same order, as the no-thanks
     * call.
     */
    @FormUrlEncoded
    @POST("users/audit/")
    Call<AuditItem> saveRateAppReMindMeLaterAudit(@Field("device_id") String device_id,
                                                @Field("audittype") String audittype,
                                                @Field("u_id") String u_id,
                                                @Field("au_id") String au_id,
                                                @Field("element_id") String element_id,
                                                @Field("users") String user);

    /**
     * For the thumbs-down outcome, only the audittype or element_id strings separate it from
     * thumbs-up in the request.
     */
    @FormUrlEncoded
    @POST("users/audit/")
    Call<AuditItem> saveRateAppThumbsDownAudit(@Field("device_id") String device_id,
                                                  @Field("audittype") String audittype,
                                                  @Field("u_id") String u_id,
                                                  @Field("au_id") String au_id,
                                                  @Field("element_id") String element_id,
                                                  @Field("users") String user);

    /**
     * This is the last of the four rate-app methods, with a body identical in shape to the three
     * before it.
     */
    @FormUrlEncoded
    @POST("users/audit/")
    Call<AuditItem> saveRateAppThumbsUpAudit(@Field("device_id") String device_id,
                                               @Field("audittype") String audittype,
                                               @Field("u_id") String u_id,
                                               @Field("au_id") String au_id,
                                               @Field("element_id") String element_id,
                                               @Field("users") String user);

    /**
     * Uses only the six base fields. The open-image, close-image, feedback, bookmark, like,
     * unlike, web-view and share methods below all add the image-context fields.
     */
    @FormUrlEncoded
    @POST("users/audit/")
    Call<AuditItem> saveChooseImageAudit(@Field("device_id") String device_id,
                                          @Field("audittype") String audittype,
                                          @Field("u_id") String u_id,
                                          @Field("au_id") String au_id,
                                          @Field("element_id") String element_id,
                                          @Field("users") String user);

    /**
     * Adds five fields to the base six: infograph, page_number, position, origin and RotaOrder.
     * The last parameter is named filterby in Java but is sent under the key RotaOrder.
     * Page_number and position travel as strings, so the caller converts numbers first; page 2 at
     * position 5 becomes "2" and "5".
     */
    @FormUrlEncoded
    @POST("users/audit/")
    Call<AuditItem> saveOpenImageAudit(@Field("device_id") String device_id,
                                               @Field("audittype") String audittype,
                                               @Field("u_id") String u_id,
                                               @Field("au_id") String au_id,
                                               @Field("element_id") String element_id,
                                               @Field("users") String user,
                                               @Field("infograph") String infograph,
                                               @Field("page_number") String pagenumber,
                                               @Field("position") String position,
                                               @Field("origin") String origin,
                                               @Field("RotaOrder") String filterby);

    /**
     * This is the close-image counterpart of the open call and uses the same eleven-field order.
     * All eleven Strings are positional, so transposing pagenumber and position still compiles and
     * silently swaps those two keys in the body.
     */
    @FormUrlEncoded
    @POST("users/audit/")
    Call<AuditItem> saveCloseImageAudit(@Field("device_id") String device_id,
                                        @Field("audittype") String audittype,
                                        @Field("u_id") String u_id,
                                        @Field("au_id") String au_id,
                                        @Field("element_id") String element_id,
                                        @Field("users") String user,
                                        @Field("infograph") String infograph,
                                        @Field("page_number") String pagenumber,
                                        @Field("position") String position,
                                        @Field("origin") String origin,
                                        @Field("RotaOrder") String filterby);

    /**
     * The feedback event reuses the eleven-field image shape. Feedback text has no key of its own,
     * so it would have to ride in one of the existing strings.
     */
    @FormUrlEncoded
    @POST("users/audit/")
    Call<AuditItem> saveFeedbackAudit(@Field("device_id") String device_id,
                                        @Field("audittype") String audittype,
                                        @Field("u_id") String u_id,
                                        @Field("au_id") String au_id,
                                        @Field("element_id") String element_id,
                                        @Field("users") String user,
                                        @Field("infograph") String infograph,
                                        @Field("page_number") String pagenumber,
                                        @Field("position") String position,
                                        @Field("origin") String origin,
                                        @Field("RotaOrder") String filterby);

    /**
     * The bookmark event sends the same eleven keys, in the same order, as the open-image call.
     */
    @FormUrlEncoded
    @POST("users/audit/")
    Call<AuditItem> saveBookmarkAudit(@Field("device_id") String device_id,
                                        @Field("audittype") String audittype,
                                        @Field("u_id") String u_id,
                                        @Field("au_id") String au_id,
                                        @Field("element_id") String element_id,
                                        @Field("users") String user,
                                        @Field("infograph") String infograph,
                                        @Field("page_number") String pagenumber,
                                        @Field("position") String position,
                                        @Field("origin") String origin,
                                        @Field("RotaOrder") String filterby);

    /**
     * The like event uses the eleven-field body, with RotaOrder carrying the value passed as
     * filterby.
     */
    @FormUrlEncoded
    @POST("users/audit/")
    Call<AuditItem> saveLikeAudit(@Field("device_id") String device_id,
                                      @Field("audittype") String audittype,
                                      @Field("u_id") String u_id,
                                      @Field("au_id") String au_id,
                                      @Field("element_id") String element_id,
                                      @Field("users") String user,
                                      @Field("infograph") String infograph,
                                      @Field("page_number") String pagenumber,
                                      @Field("position") String position,
                                      @Field("origin") String origin,
                                      @Field("RotaOrder") String filterby);

    /**
     * The unlike event's request is identical in shape to the like call. Only the values passed
     * distinguish the two.
     */
    @FormUrlEncoded
    @POST("users/audit/")
    Call<AuditItem> saveUnlikeAudit(@Field("device_id") String device_id,
                                    @Field("audittype") String audittype,
                                    @Field("u_id") String u_id,
                                    @Field("au_id") String au_id,
                                    @Field("element_id") String element_id,
                                    @Field("users") String user,
                                    @Field("infograph") String infograph,
                                    @Field("page_number") String pagenumber,
                                    @Field("position") String position,
                                    @Field("origin") String origin,
                                    @Field("RotaOrder") String filterby);

    /**
     * The web-view event keeps the image-context fields, so the caller supplies infograph,
     * page_number, position and origin here as well.
     */
    @FormUrlEncoded
    @POST("users/audit/")
    Call<AuditItem> saveWebViewAudit(@Field("device_id") String device_id,
                                        @Field("audittype") String audittype,
                                        @Field("u_id") String u_id,
                                        @Field("au_id") String au_id,
                                        @Field("element_id") String element_id,
                                        @Field("users") String user,
                                        @Field("infograph") String infograph,
                                        @Field("page_number") String pagenumber,
                                        @Field("position") String position,
                                        @Field("origin") String origin,
                                        @Field("RotaOrder") String filterby);

    /**
     * The share event is the last of the eleven-field methods, with the same key order as the
     * open-image call.
     */
    @FormUrlEncoded
    @POST("users/audit/")
    Call<AuditItem> saveShareAudit(@Field("device_id") String device_id,
                                    @Field("audittype") String audittype,
                                    @Field("u_id") String u_id,
                                    @Field("au_id") String au_id,
                                    @Field("element_id") String element_id,
                                    @Field("users") String user,
                                    @Field("infograph") String infograph,
                                    @Field("page_number") String pagenumber,
                                    @Field("position") String position,
                                    @Field("origin") String origin,
                                    @Field("RotaOrder") String filterby);

    /**
     * Returns to the six base fields. The first six arguments here line up one for one with the
     * eleven-field methods, minus their trailing image-context values.
     */
    @FormUrlEncoded
    @POST("users/audit/")
    Call<AuditItem> saveIntroDrawerAudit(@Field("device_id") String device_id,
                                   @Field("audittype") String audittype,
                                   @Field("u_id") String u_id,
                                   @Field("au_id") String au_id,
                                   @Field("element_id") String element_id,
                                   @Field("users") String user);


}
