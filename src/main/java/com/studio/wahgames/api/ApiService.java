/*
 * Declares the backend endpoints for Retrofit, each returning a Call that the caller must enqueue
 * or execute. The paths are relative and have no leading slash, so they are resolved under the
 * base URL's "api/" segment.
 */
package com.studio.wahgames.api;

import com.studio.wahgames.models.AdConfig;
import com.studio.wahgames.models.ApiStatusResponse;
import com.studio.wahgames.models.AppSettings;
import com.studio.wahgames.models.Emulator;
import com.studio.wahgames.models.Game;
import com.studio.wahgames.models.GameListItem;
import com.studio.wahgames.models.LegalPage;
import com.studio.wahgames.models.NotificationCountResponse;
import com.studio.wahgames.models.NotificationListResponse;
import com.studio.wahgames.models.PaginatedResponse;
import com.studio.wahgames.models.PopupCampaign;
import com.studio.wahgames.models.SubscriptionPlansResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
    @GET("app/settings/")
    Call<AppSettings> getAppSettings();

    @GET("custom-dialog/latest/")
    Call<PopupCampaign> getCustomDialog();

    @GET("popups/latest/")
    Call<PopupCampaign> getLatestPopup(@Query("device_id") String deviceId);

    @POST("devices/register/")
    Call<ApiStatusResponse> registerDevice(@Body Map<String, Object> body);

    @GET("ads/config/")
    Call<AdConfig> getAdConfig();

    @GET("notifications/count/")
    Call<NotificationCountResponse> getNotificationCount(@Query("device_id") String deviceId);

    @GET("notifications/list/")
    Call<NotificationListResponse> getNotifications(@Query("device_id") String deviceId);

    @POST("notifications/click/")
    Call<ApiStatusResponse> trackNotificationClick(@Body Map<String, Object> body);

    @GET("emulators/")
    Call<PaginatedResponse<Emulator>> getEmulators();

    @POST("support/report/")
    Call<ApiStatusResponse> sendProblemReport(@Body Map<String, Object> body);

    @POST("support/request-game/")
    Call<ApiStatusResponse> sendGameRequest(@Body Map<String, Object> body);

    /**
     * getGames and searchGames hit the same endpoint, and a null emulator or page is simply
     * omitted from the query.
     */
    @GET("games/")
    Call<PaginatedResponse<GameListItem>> getGames(@Query("emulator") Integer emulatorId, @Query("page") Integer page);

    @GET("games/")
    Call<PaginatedResponse<GameListItem>> searchGames(@Query("search") String search, @Query("emulator") Integer emulatorId, @Query("page") Integer page);

    @GET
    Call<PaginatedResponse<GameListItem>> getGamesByUrl(@Url String url);

    /**
     * The id is inserted into the path, so getGame(5) requests games/5/.
     */
    @GET("games/{id}/")
    Call<Game> getGame(@Path("id") int gameId);

    @POST("analytics/event/")
    Call<ApiStatusResponse> sendAnalyticsEvent(@Body Map<String, Object> body);

    @GET("legal-pages/{slug}/")
    Call<LegalPage> getLegalPage(@Path("slug") String slug);

    @GET("subscriptions/plans/")
    Call<SubscriptionPlansResponse> getSubscriptionPlans(@Query("device_id") String deviceId);

    @POST("subscriptions/purchase/")
    Call<ApiStatusResponse> saveSubscriptionPurchase(@Body Map<String, Object> body);
}
