// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: metadata.
package unnamed;

import java.util.List;

public final class v52 {
    public final List entries;

    public v52(List entries) {
        this.entries = entries;
    }
}
