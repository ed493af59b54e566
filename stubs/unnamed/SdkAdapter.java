// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: an ads SDK adapter with its delegate.
package unnamed;

public class SdkAdapter {
    public boolean enabled;
    public Delegate delegate;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public interface Delegate {
        void initialize(WrappedObject context);
    }
}
