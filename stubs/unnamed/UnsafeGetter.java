// Compile-time stand-in for a library type that the leftover UnsafeAtomicSupport uses: finds the Unsafe instance.
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeGetter implements PrivilegedExceptionAction<Unsafe> {
    @Override
    public Unsafe run() throws Exception {
        Class<Unsafe> type = Unsafe.class;
        for (Field field : type.getDeclaredFields()) {
            field.setAccessible(true);
            Object value = field.get(null);
            if (type.isInstance(value)) {
                return type.cast(value);
            }
        }
        throw new NoSuchFieldError("the Unsafe");
    }
}
