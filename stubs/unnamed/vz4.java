// Compile-time stand-in for a library type that the leftover ProtoBuilder uses (and AppConfigProto extends).
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class vz4 {
    public static final Map<Class<?>, vz4> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    /** Registers the default instance of a message class. */
    public static void t(Class<?> messageClass, vz4 defaultInstance) {
        DEFAULT_INSTANCES.put(messageClass, defaultInstance);
    }

    /** Answers the message method with the given number (new instance, builder, default instance, parser). */
    public abstract Object v(int methodToInvoke, vz4 message);
}
