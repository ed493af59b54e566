// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: holds a bound service.
package unnamed;

public class ServiceConnectionHolder {
    public Object service;
}
