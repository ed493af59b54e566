// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: the source of a stream's track ids.
package unnamed;

public class TrackIdSource {
}
