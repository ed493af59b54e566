// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use.
package unnamed;

import java.lang.reflect.Type;

public interface TypeSource {
    Type getType();
}
