// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: the error of a failed ad load.
package unnamed;

public class LoadError {
    public final int code;
    public final String message;
    public final String domain;

    public LoadError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /** The code and message in the form the mediation listener takes. */
    public ErrorInfo toErrorInfo() {
        return new ErrorInfo(message, code);
    }
}
