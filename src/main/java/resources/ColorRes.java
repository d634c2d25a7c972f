package resources;

import com.dorvano.locals.R;

/** Colour resources the code reads through ColorRes, pointing at R. */
public final class ColorRes {
  private ColorRes() {}

  public static final int buttonBackground = R.color.buttonBackground;
  public static final int buttonText = R.color.buttonText;
  public static final int primary = R.color.primary;
  public static final int progressBackground = R.color.progressBackground;
  public static final int secondary = R.color.secondary;
}
