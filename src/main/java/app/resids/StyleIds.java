package app.resids;

/**
 * Style resource identifiers, named after their values.
 */
public final class StyleIds {
  /**
   * Same naming rule as the string ids: 0x7f140000 (2132017152) plus 0xfe (254) gives 2132017406.
   */
  public static final int styleId7f1400fe = 2132017406;
  public static final int styleId7f140101 = 2132017409;
  public static final int styleId7f140102 = 2132017410;
}
