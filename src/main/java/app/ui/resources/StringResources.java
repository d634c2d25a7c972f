package app.ui.resources;

import com.dorvano.locals.R;

/** String resources the code reads through StringResources, pointing at R. */
public final class StringResources {
  private StringResources() {}

  public static final int deliveryTypeDefaultText = R.string.deliveryTypeDefaultText;
  public static final int deliveryTypeOneText = R.string.deliveryTypeOneText;
}
