// Compile-time stand-in for a library type that the leftover TextFormatPrinter uses: a protobuf-lite message class.
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class GeneratedMessage implements LazyMessage {
    public UnknownFieldSet unknownFields;

    /** Answers the message method with the given number; 6 gives the default instance. */
    public abstract Object dispatch(int method);

    /** Calls the method on the object; a failure of reflection or of the method becomes unchecked. */
    public static Object invoke(Method method, Object object, Object... params) {
        try {
            return method.invoke(object, params);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
        }
    }
}
