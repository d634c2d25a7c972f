/*
 * Holds two integer resource identifiers as compile-time constants for other code.
 */
package app.resourceids;

public final class ResourceIdsTwo {
  public static final int firstResourceId = 2131230991;

  public static final int secondResourceId = 2131230992;
}
