// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: what an InfoProvider gives.
package unnamed;

public class ProvidedInfo extends AdInfo {
}
