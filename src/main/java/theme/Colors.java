package theme;

import com.dorvano.locals.R;

/** Colour resources the code reads through Colors, pointing at R. */
public final class Colors {
  private Colors() {}

  public static final int background = R.color.background;
  public static final int rowBackground = R.color.rowBackground;
  public static final int rowBackgroundFocused = R.color.rowBackgroundFocused;
}
