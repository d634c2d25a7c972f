package resources;

import com.dorvano.locals.R;

/** Colour resources the code reads through ColorIds, pointing at R. */
public final class ColorIds {
  private ColorIds() {}

  public static final int swipeBackground = R.color.swipeBackground;
}
