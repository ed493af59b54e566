/*
 * Supplies an AdInfo to callers that ask for ad information.
 */
package unnamed;

public interface InfoProvider {

  public AdInfo getInfo();
}
