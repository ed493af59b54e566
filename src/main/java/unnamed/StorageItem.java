package unnamed;

/**
 * A game folder found under the chosen storage tree, with its download record's id and title.
 */
public final class StorageItem {
    public final int gameId;
    public final String title;
    public final String imageUrl;
    public final long size;
    public final String sizeText;
    public final MultiRoleTask path;

    public StorageItem(int gameId, String title, String imageUrl, long size, String sizeText, MultiRoleTask path) {
        this.gameId = gameId;
        this.title = title;
        this.imageUrl = imageUrl;
        this.size = size;
        this.sizeText = sizeText;
        this.path = path;
    }
}
