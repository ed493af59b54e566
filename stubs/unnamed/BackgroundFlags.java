// Compile-time stand-in for a library type that the leftover roles of DispatchRunnable use: flags for where the ads SDK initializes.
package unnamed;

public final class BackgroundFlags {
    public static final FlagKey bgThreadInit = new FlagKey("init_on_bg_thread", Boolean.FALSE);
    public static final FlagKey executorInit = new FlagKey("init_on_executor", Boolean.FALSE);

    private BackgroundFlags() {
    }
}
