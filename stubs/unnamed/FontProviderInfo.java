// Compile-time stand-in for a library type that the leftover FontRequest uses.
package unnamed;

public class FontProviderInfo {
}
