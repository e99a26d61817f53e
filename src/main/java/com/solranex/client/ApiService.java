/*
 * Declares the Retrofit contract for the directory server. Each method maps one HTTP verb and
 * relative path to a Call whose body Retrofit converts into the declared model type. Callers get
 * an instance from ServiceCreator.getService() and run each Call with execute or enqueue, and a
 * Call can be run only once. Many responses come wrapped in Result, while config, the paged lists,
 * search, reviews, my deals and the redeem and review posts use their own types. Account routes
 * put the account id in the {aid} path segment, and form posts send their fields url-encoded in
 * the body.
 */
package com.solranex.client;

import com.solranex.model.CreateRedeemResult;
import com.solranex.model.CreateReviewResult;
import com.solranex.model.Category;
import com.solranex.model.ClassifiedResult;
import com.solranex.model.Favorite;
import com.solranex.model.FeaturedCategoryResult;
import com.solranex.model.Home;
import com.solranex.model.ListingResult;
import com.solranex.model.MyDeals;
import com.solranex.model.PrivacyPolicy;
import com.solranex.model.Result;
import com.solranex.model.Review;
import com.solranex.model.ReviewResult;
import com.solranex.model.SearchResult;
import com.solranex.model.SliderItem;
import com.solranex.model.Suggest;
import com.solranex.model.TermsOfUse;
import com.solranex.model.UserProfile;
import com.solranex.model.conf.Config;
import com.solranex.model.custom.AbstractType;
import com.solranex.model.module.Article;
import com.solranex.model.module.Blog;
import com.solranex.model.module.Classified;
import com.solranex.model.module.Deal;
import com.solranex.model.module.Event;
import com.solranex.model.module.Listing;
import com.solranex.model.module.Module;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * REST endpoints of the directory server, relative to DirectoryApp.getBaseUrl() ("/api/v&lt;N&gt;/").
 * The interceptor of ServiceCreatorImpl adds token, lat/lng and account_id to every query.
 */
public interface ApiService {

    /**
     * Returns Config directly, without the Result wrapper that the other single-object reads use.
     */
    @GET("config")
    Call<Config> getConfig();

    @GET("home")
    Call<Result<Home>> home();

    @GET("terms")
    Call<Result<TermsOfUse>> terms();

    @GET("privacy")
    Call<Result<PrivacyPolicy>> privacy();

    /**
     * The id replaces {id} in the path, so id 42 requests pages/42 under the base URL.
     */
    @GET("pages/{id}")
    Call<Result<ArrayList<AbstractType>>> getCustomPage(@Path("id") long id);

    @GET("categories")
    Call<Result<ArrayList<Category>>> categories(@Query("module") String module);

    @GET("categories/featured")
    Call<FeaturedCategoryResult> featuredCategories(@Query("module") String module);

    @GET("listings/slider")
    Call<Result<ArrayList<SliderItem>>> sliderListings();

    /**
     * The page is an int, so the page parameter is always present in the URL and can never be
     * dropped as null.
     */
    @GET("listings")
    Call<ListingResult> listings(@Query("page") int page);

    @GET("listings/{id}")
    Call<Result<Listing>> getListing(@Path("id") long id);

    @GET("classifieds")
    Call<ClassifiedResult> classifieds(@Query("page") int page);

    @GET("classifieds/{id}")
    Call<Result<Classified>> getClassified(@Path("id") long id);

    @GET("deals/{id}")
    Call<Result<Deal>> getDeal(@Path("id") long id);

    /**
     * Form post: account_id goes in the body and the deal id in the path, so redeeming deal 7 for
     * account 3 posts account_id=3 to deals/7/redeem.
     */
    @FormUrlEncoded
    @POST("deals/{id}/redeem")
    Call<CreateRedeemResult> doRedeem(@Field("account_id") long accountId, @Path("id") long itemId);

    @GET("events/{id}")
    Call<Result<Event>> event(@Path("id") long id);

    @GET("events/upcoming")
    Call<Result<ArrayList<Event>>> upcoming();

    @GET("articles/{id}")
    Call<Result<Article>> getArticle(@Path("id") long id);

    @GET("articles/recent")
    Call<Result<ArrayList<Article>>> articlesRecent();

    @GET("blogs/{id}")
    Call<Result<Blog>> blog(@Path("id") long id);

    /**
     * Each map entry becomes one query parameter, so the caller builds the whole filter set.
     * Retrofit throws if the map holds a null key or value.
     */
    @GET("search")
    Call<SearchResult> search(@QueryMap Map<String, String> options);

    /**
     * The three suggestion routes (suggest, suggest/keyword and suggest/location) share one shape
     * and each sends the typed text as q.
     */
    @GET("suggest")
    Call<Result<ArrayList<Suggest>>> suggestionV1(@Query("q") String query);

    @GET("suggest/keyword")
    Call<Result<ArrayList<Suggest>>> suggestionV2(@Query("q") String query);

    @GET("suggest/location")
    Call<Result<ArrayList<Suggest>>> suggestionLocationV2(@Query("q") String query);

    /**
     * The module and module_id name the item whose reviews are listed, and page selects which page
     * of them comes back.
     */
    @GET("reviews")
    Call<ReviewResult> reviews(@Query("module") String module, @Query("module_id") long moduleId,
            @Query("page") int page);

    /**
     * The rating is a float form field sent as its decimal string, so 4.5 posts rating=4.5. The
     * account id parameter is named userId here but sent as account_id.
     */
    @FormUrlEncoded
    @POST("reviews")
    Call<CreateReviewResult> review(@Field("name") String name, @Field("email") String email,
            @Field("location") String location, @Field("title") String title, @Field("text") String text,
            @Field("rating") float rating, @Field("module") String module, @Field("module_id") long moduleId,
            @Field("account_id") long userId);

    @GET("accounts/{aid}/reviews")
    Call<Result<ArrayList<Review>>> getMyReviews(@Path("aid") long userId);

    /**
     * All ids go in one query string, which the caller must build. The response body is read only
     * as a plain Object.
     */
    @DELETE("accounts/{aid}/reviews")
    Call<Object> delReviews(@Path("aid") long accountId, @Query("ids") String ids);

    @GET("accounts/{aid}/favorites")
    Call<Result<ArrayList<Module>>> getFavorites(@Path("aid") long userId);

    @FormUrlEncoded
    @POST("accounts/{aid}/favorites")
    Call<Result<Favorite>> addFavorite(@Path("aid") long accountId, @Field("module") String module,
            @Field("item_id") long itemId);

    /**
     * Deletes one favorite by its path id. delFavorites below deletes several that are passed in
     * one ids string.
     */
    @DELETE("accounts/{aid}/favorites/{fid}")
    Call<Object> delFavorite(@Path("aid") long accountId, @Path("fid") long favoriteId);

    @DELETE("accounts/{aid}/favorites")
    Call<Object> delFavorites(@Path("aid") long userId, @Query("ids") String favoriteIds);

    @GET("accounts/{aid}/deals")
    Call<MyDeals> getMyDeals(@Path("aid") long accountId);

    @FormUrlEncoded
    @POST("email")
    Call<Object> sendEmail(@Field("module") String module, @Field("name") String name,
            @Field("email") String email, @Field("subject") String subject, @Field("text") String text,
            @Field("item_id") long itemId);

    /**
     * The password travels as a form field in the request body, not in the URL.
     */
    @FormUrlEncoded
    @POST("accounts")
    Call<Result<UserProfile>> createAccount(@Field("first_name") String firstName,
            @Field("last_name") String lastName, @Field("email") String email,
            @Field("password") String password);

    @FormUrlEncoded
    @POST("accounts/login")
    Call<Result<UserProfile>> login(@Field("email") String email, @Field("password") String password);

    /**
     * The result wraps a string map instead of a model type.
     */
    @FormUrlEncoded
    @POST("accounts/forgot_password")
    Call<Result<Map<String, String>>> forgotPassword(@Field("email") String email);
}
