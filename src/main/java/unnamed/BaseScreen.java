/*
 * Abstract screen base whose subclasses must supply their Router.
 */
package unnamed;

public abstract class BaseScreen extends MediaFileUtils {
    public abstract Router getRouter();
}
