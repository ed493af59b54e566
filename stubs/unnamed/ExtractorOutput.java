// Compile-time stand-in for a library type that the leftovers BaseExtractor and MultiRoleTask use: an extractor's output.
package unnamed;

public interface ExtractorOutput {
}
