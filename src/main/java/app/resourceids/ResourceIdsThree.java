package app.resourceids;

/**
 * Holds three integer resource identifiers as compile-time constants for other code.
 */
public final class ResourceIdsThree {
  public static final int firstResourceId = 2131362066;

  public static final int secondResourceId = 2131362219;

  public static final int thirdResourceId = 2131362252;
}
