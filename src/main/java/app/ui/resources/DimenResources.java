package app.ui.resources;

import com.dorvano.locals.R;

/** Dimension resources the code reads through DimenResources, pointing at R. */
public final class DimenResources {
  private DimenResources() {}

  public static final int IMAGE_HEIGHT = R.dimen.image_height;
  public static final int IMAGE_PADDING = R.dimen.image_padding;
  public static final int IMAGE_WIDTH = R.dimen.image_width;
  public static final int deliveryTypeTextTopPadding = R.dimen.deliveryTypeTextTopPadding;
}
