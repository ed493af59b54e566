// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper, DispatchHolder and TypedCallbackHolder use.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class LoaderArgs {
    /** The loaders given for each model and data class pair, keyed by "model->data" class names. */
    public final Map<String, kq0> loaders = new HashMap<>();

    /** The loader for this model and data class; a pair without one is an error. */
    public kq0 b(Class modelClass, Class dataClass) {
        kq0 loader = loaders.get(modelClass.getName() + "->" + dataClass.getName());
        if (loader == null) {
            throw new IllegalArgumentException("No loader for " + modelClass.getName() + " to " + dataClass.getName());
        }
        return loader;
    }
}
