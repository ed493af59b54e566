package unnamed;

/**
 * String joining for the app's URLs.
 */
public final class MessageInfoHelper {
    private MessageInfoHelper() {
    }

    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
