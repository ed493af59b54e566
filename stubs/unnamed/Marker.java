// Compile-time stand-in for a library type that the leftover EmptyMarker uses.
package unnamed;

public interface Marker {
}
