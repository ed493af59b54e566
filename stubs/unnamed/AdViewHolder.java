// Compile-time stand-in for a library type that the leftover ad roles of MultiArgDispatchRunnable use.
package unnamed;

public class AdViewHolder {
}
