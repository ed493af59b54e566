// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: a request's invocation tag.
package unnamed;

import java.lang.reflect.Method;

public class MethodHolder {
    public Method a;
}
