/*
 * Reports an outcome as either a JSON object or an error description.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonResultCallback {

  void onSuccess(JSONObject result);

  void onFailure(String errorDescription);
}
