package app.resids;

import com.dorvano.locals.R;

/** Colour resources the code reads through ColorResources, pointing at R. */
public final class ColorResources {
  private ColorResources() {}

  public static final int colorAlternative = R.color.colorAlternative;
  public static final int colorBadgeText = R.color.colorBadgeText;
  public static final int colorDefaultStroke = R.color.colorDefaultStroke;
  public static final int colorNegative = R.color.colorNegative;
  public static final int colorPositive = R.color.colorPositive;
}
