/*
 * Holds one integer resource identifier as a compile-time constant for other code.
 */
package app.resourceids;

public final class ResourceIdsOne {
  public static final int resourceId = 2131099933;
}
