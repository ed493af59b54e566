// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: sends named events to an ad's page.
package unnamed;

import org.json.JSONObject;

public interface EventDispatcher {
    void dispatchEvent(String name, JSONObject data);
}
