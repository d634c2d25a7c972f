/*
 * Holds two integer resource identifiers as compile-time constants for other code.
 */
package app.resourceids;

public final class ResourceIdsFour {
  public static final int firstResourceId = 2131558460;

  public static final int secondResourceId = 2131558486;
}
