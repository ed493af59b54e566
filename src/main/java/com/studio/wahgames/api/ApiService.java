package com.studio.wahgames.api;

import java.util.Map;

import unnamed.bw0;
import unnamed.cv0;
import unnamed.dz0;
import unnamed.e70;
import unnamed.eg;
import unnamed.mj1;
import unnamed.xd;

/**
 * Paths have no leading slash, so they resolve under BASE_URL's api/ directory. They end in "/" to
 * match it.
 */
public interface ApiService {
    @e70("app/settings/")
    eg getAppSettings();

    @e70("custom-dialog/latest/")
    eg getCustomDialog();

    @e70("popups/latest/")
    eg getLatestPopup(@dz0("device_id") String deviceId);

    @cv0("devices/register/")
    eg registerDevice(@xd Map<String, Object> body);

    @e70("ads/config/")
    eg getAdConfig();

    @e70("notifications/count/")
    eg getNotificationCount(@dz0("device_id") String deviceId);

    @e70("notifications/list/")
    eg getNotifications(@dz0("device_id") String deviceId);

    @cv0("notifications/click/")
    eg trackNotificationClick(@xd Map<String, Object> body);

    @e70("emulators/")
    eg getEmulators();

    @cv0("support/report/")
    eg sendProblemReport(@xd Map<String, Object> body);

    @cv0("support/request-game/")
    eg sendGameRequest(@xd Map<String, Object> body);

    @e70("games/")
    eg getGames(@dz0("emulator") Integer emulatorId, @dz0("page") Integer page);

    @e70("games/")
    eg searchGames(@dz0("search") String search, @dz0("emulator") Integer emulatorId, @dz0("page") Integer page);

    /**
     * The argument supplies the whole URL, and the annotation gives no path.
     */
    @e70
    eg getGamesByUrl(@mj1 String url);

    /**
     * The {id} and {slug} placeholders are filled from the parameters of the same name.
     */
    @e70("games/{id}/")
    eg getGame(@bw0("id") int gameId);

    @cv0("analytics/event/")
    eg sendAnalyticsEvent(@xd Map<String, Object> body);

    @e70("legal-pages/{slug}/")
    eg getLegalPage(@bw0("slug") String slug);

    @e70("subscriptions/plans/")
    eg getSubscriptionPlans(@dz0("device_id") String deviceId);

    @cv0("subscriptions/purchase/")
    eg saveSubscriptionPurchase(@xd Map<String, Object> body);
}
