// Compile-time stand-in for a library type that the protobuf leftovers use: method codes are ordinals + 1.
package unnamed;

public final class MessageInfoHelper {
    private MessageInfoHelper() {
    }

    public static int toOrdinal(int code) {
        return code - 1;
    }

    public static int methodOrdinal(int code) {
        return code - 1;
    }

    public static int getMethodId(int code) {
        return code - 1;
    }
}
