package unnamed;

import com.studio.wahgames.api.ApiClient;

/**
 * The premium screen's JSON codec. It reads and writes with the app's one Gson, so cached plans
 * use the same names as the server's answers.
 */
public final class JsonParser {

    public <T> T fromJson(Class<T> type, String json) {
        return ApiClient.getGson().fromJson(json, type);
    }

    public String toJson(Object value) {
        return ApiClient.getGson().toJson(value);
    }
}
