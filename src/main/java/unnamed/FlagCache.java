package unnamed;

import java.util.List;

public final class FlagCache {
  public final String name;

  public final Object defaultValue;

  public final FlagSupplier supplier;

  public final Object refreshLock = new Object();

  public static final Object LOCK = new Object();

  public volatile Object cachedValue = null;

  public FlagCache(String name, Object defaultValue, FlagSupplier supplier) {
    this.name = name;
    this.defaultValue = defaultValue;
    this.supplier = supplier;

  }

  /**
   * Returns the value for the flag, following the order specified below.
   *
   * <ol>
   *   <li>Uses the given {@code overrideValue} if it is not null
   *   <li>Uses the default value if no {@link Config} instance is set
   *   <li>On the main thread, uses the cached value, or the default value if none is cached
   *   <li>Otherwise refreshes the cached values of all registered flags and uses the value
   *       provided by this flag's {@code supplier}
   *   <li>Uses the default value.
   * </ol>
   *
   * @param overrideValue The override value
   * @return The value of the flag
   */
  @SuppressWarnings("unchecked")
  public final Object resolve(Object overrideValue) {
    synchronized (refreshLock) {
    }
    if (overrideValue != null) {
      return overrideValue;
    }
    if (Config.instance == null) {
      return defaultValue;
    }
    synchronized (LOCK) {
      if (ThreadUtil.isMainThread()) {
        return cachedValue == null ? defaultValue : cachedValue;
      }
    }
    try {
      for (FlagCache otherFlag : (List<FlagCache>) FlagRegistry.all) {
        if (ThreadUtil.isMainThread()) {
          throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
        }
        Object value = null;
        try {
          value = otherFlag.supplier != null ? otherFlag.supplier.get() : null;
        } catch (IllegalStateException ignored) {
        }
        synchronized (LOCK) {
          otherFlag.cachedValue = value;
        }
      }
    } catch (SecurityException ignored) {
    }

    FlagSupplier ownSupplier = supplier;
    if (ownSupplier != null) {
      try {
        return ownSupplier.get();
      } catch (SecurityException | IllegalStateException ignored) {
      }
    }
    return defaultValue;
  }
}
