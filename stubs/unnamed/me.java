// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use.
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class me {
    private me() {
    }

    /** A proxy of the given interface whose calls go to the handler. */
    public static Object g(Class type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(me.class.getClassLoader(), new Class[] {type}, handler);
    }
}
