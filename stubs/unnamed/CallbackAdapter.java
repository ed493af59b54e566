// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: passes a string on to another callback.
package unnamed;

public class CallbackAdapter implements StringCallback {
    public final int kind;
    public final StringCallback callback;

    public CallbackAdapter(int kind, StringCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onResult(String value) {
        callback.onResult(value);
    }
}
