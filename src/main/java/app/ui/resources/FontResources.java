package app.ui.resources;

import com.dorvano.locals.R;

/** Font resources the code reads through FontResources, pointing at R. */
public final class FontResources {
  private FontResources() {}

  public static final int deliveryTypeDefaultFont = R.font.delivery_type_default_font;
  public static final int deliveryTypeOneFont = R.font.delivery_type_one_font;
  public static final int labelFont = R.font.label_font;
}
