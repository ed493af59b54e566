// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: the ads cache service.
package unnamed;

public interface CacheService {
}
