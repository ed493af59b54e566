package unnamed;

/**
 * A request in flight that the screen which started it can call off, such as the details screen's
 * native ad: cancel() stops it and releases what it holds.
 */
public interface CancelableRequest {
    void cancel();
}
