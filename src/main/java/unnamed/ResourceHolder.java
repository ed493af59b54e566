package unnamed;

/**
 * A holder for a resource. When the {@link ResourceHolder} is no longer used, a
 * {@link #release()} call is made to release the wrapped resource.
 */
public interface ResourceHolder {

  /** Gets the resource wrapped by the holder. */
  Object get();

  /** Returns the resource type. */
  Class getType();

  /** Returns the resource size. */
  int getSize();

  /** Releases the resource. */
  void release();
}
