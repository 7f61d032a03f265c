/*
 * Builds Retrofit Calls for deck actions: saving a named deck to users/deck/, and recording a deck
 * audit on the users/audit/ path. Both replies are parsed into DeckItem.
 */
package com.weldadex.retrofit_api_service;

import com.weldadex.model.image_details_action_model.DeckItem;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DeckService {

    /**
     * Sends only three fields, with no device_id or audittype.
     */
    @FormUrlEncoded
    @POST("users/deck/")
    Call<DeckItem> saveDeck(@Field("u_id") String first_uid,
                        @Field("users") String user,
                        @Field("deck_name") String deck_name);

    /**
     * The value passed as email is sent under the infograph key.
     */
    @FormUrlEncoded
    @POST("users/audit/")
    Call<DeckItem> saveDeckAudit(@Field("device_id") String device_id,
                                 @Field("audittype") String audittype,
                                 @Field("u_id") String u_id,
                                 @Field("au_id") String au_id,
                                 @Field("element_id") String element_id,
                                 @Field("users") String user,
                                 @Field("infograph") String email);

}
