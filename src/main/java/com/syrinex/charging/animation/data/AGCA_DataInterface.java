/*
 * Retrofit service definition for three form-encoded POST endpoints, each sending the api_auth
 * field; a caller executes or enqueues the returned Call to receive the body parsed into the named
 * model.
 */
package com.syrinex.charging.animation.data;

import com.syrinex.charging.animation.model.AGCA_MainModel;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AGCA_DataInterface {

    /**
     * page fills the URL path, so page 2 posts to charging-view-data/2, while category_id goes in
     * the form body.
     */
    @FormUrlEncoded
    @POST("charging-view-data/{page}")
    @NotNull
    Call<AGCA_DataModel> getChargingViewData(
            @Path("page") int page,
            @Field("api_auth") @NotNull String authKey,
            @Field("category_id") @NotNull String category_id
    );

    @FormUrlEncoded
    @POST("charging-main-data")
    @NotNull
    Call<AGCA_MainModel> getMainData(
            @Field("api_auth") @NotNull String authKey
    );

    @FormUrlEncoded
    @POST("charging-search-data/")
    @NotNull
    Call<AGCA_MainModel> getSearchData(
            @Field("api_auth") @NotNull String authKey,
            @Field("search_query") @NotNull String search_query
    );
}
