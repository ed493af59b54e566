// Compile-time stand-in for a library type that the leftover GenericArrayTypeImpl uses.
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

/** Type helpers, done by the served Gson's TypeToken (which canonicalizes, compares and names types). */
public final class Types {
    public static Type canonicalize(Type type) {
        return TypeToken.get(type).getType();
    }

    public static boolean equalsGenericArray(GenericArrayType a, GenericArrayType b) {
        return TypeToken.get(a).equals(TypeToken.get(b));
    }

    public static String typeName(Type type) {
        return TypeToken.get(type).toString();
    }
}
