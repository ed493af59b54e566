/*
 * Declares an analytics contract: it looks up app and instance IDs and the current screen, sets
 * the user ID and default event parameters, logs events, ends sessions, makes event IDs and
 * queries user properties. It has no state.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

    public interface AnalyticsService {

        String getAppInstanceId();

        String getCurrentScreenName();

        String getGmpAppId();

        void setUserId(String userId);

        void setDefaultEventParameters(Bundle params);

        void logEvent(String sessionId, Bundle params, String source);

        void logEventInternal(String key, Bundle data, String connectionId);

        void endSession(String endReason);

        String getAppId();

        long generateEventId();

        List getConditionalUserProperties(String key, String username);

        Map getUserProperties(String key, String username, boolean isLegacy);

        int getMaxUserProperties(String key);
    }
