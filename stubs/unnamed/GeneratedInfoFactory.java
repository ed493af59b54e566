// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

public final class GeneratedInfoFactory implements InfoFactory {
    public static final GeneratedInfoFactory instance = new GeneratedInfoFactory();

    private GeneratedInfoFactory() {
    }
}
