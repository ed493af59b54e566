// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a consumer of SEI messages (caption data).
package unnamed;

public interface SeiConsumer {
    void consume(long timestamp, ParsableByteArray buffer);
}
