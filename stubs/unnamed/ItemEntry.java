// Compile-time stand-in for a library type that the leftover BillingActionHandler uses.
package unnamed;

public class ItemEntry {
}
