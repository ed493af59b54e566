// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: a handler of calls from an ad's page.
package unnamed;

public interface JsHandler {
}
