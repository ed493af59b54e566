/*
 * DropBoxReporter subclass that holds a font provider, passing 0 to its parent.
 */
package unnamed;

public final class FontRequest extends DropBoxReporter {
    public final FontProviderInfo fontProvider;

    public FontRequest(FontProviderInfo fontProvider) {
        super(0);
        this.fontProvider = fontProvider;
    }
}
