// Compile-time stand-in for a library type that the leftover PackedTables uses.
package unnamed;

public class ur5 {
}
