// Compile-time stand-in for a library type that the leftover TextFormatPrinter uses: a protobuf-lite message.
package unnamed;

public interface LazyMessage {
}
