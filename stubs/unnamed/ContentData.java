// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

public final class ContentData {
    public final PlatformContentData content;

    public ContentData(PlatformContentData content) {
        this.content = content;
    }
}
