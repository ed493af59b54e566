// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: an HTTP error response.
package unnamed;

import retrofit2.Response;

public class ResponseError extends RuntimeException {
    public ResponseError(Response response) {
        super("HTTP " + response.code() + " " + response.message());
    }
}
