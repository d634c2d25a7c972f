/*
 * Holds colour resource ids, read from R.color when the class is initialised, so code can refer to
 * them through this class.
 */
package app.ui.resources;

import com.dorvano.locals.R;

/** Colour resources the code reads through ColorResources, pointing at R. */
public final class ColorResources {
  /**
   * Private constructor: only the static fields are meant to be used.
   */
  private ColorResources() {}

  public static final int DEFAULT_TEXT_COLOR = R.color.default_text_color;
  public static final int borderBackground = R.color.borderBackground;
  public static final int borderDefault = R.color.borderDefault;
  public static final int deliveryTypeDefaultTextColor = R.color.deliveryTypeDefaultTextColor;
  public static final int deliveryTypeOneTextColor = R.color.deliveryTypeOneTextColor;
  public static final int toolbarBackground = R.color.toolbarBackground;
}
