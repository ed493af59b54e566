// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

public final class rs {
    public final ScopeComponent scope;
    public final ConfigComponent config;

    public rs(ScopeComponent scope, ConfigComponent config) {
        this.scope = scope;
        this.config = config;
    }
}
