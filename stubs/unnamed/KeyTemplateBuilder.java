// Compile-time stand-in for a library type that the leftover KeyTemplateMessage uses.
package unnamed;

public final class KeyTemplateBuilder extends MessageBuilder {
    public KeyTemplateBuilder(KeyTemplateMessage defaultInstance) {
        super(defaultInstance);
    }
}
