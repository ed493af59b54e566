// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: the callback of an HTTP call.
package unnamed;

import java.io.IOException;

public interface HttpCallback {
    void onFailure(HttpCall call, IOException e);

    void onResponse(HttpCall call, ResultStatus response);
}
