// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: an error's message and code.
package unnamed;

public class ErrorInfo {
    public final String message;
    public final int code;

    public ErrorInfo(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
