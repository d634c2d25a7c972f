/*
 * Collects drawable resource ids, read from R.drawable when the class is initialised, for code
 * that refers to them through this class.
 */
package app.ui.resources;

import com.dorvano.locals.R;

/** Drawable resources the code reads through DrawableResources, pointing at R. */
public final class DrawableResources {
  /**
   * Private constructor; the class only holds static fields.
   */
  private DrawableResources() {}

  public static final int deliveryTypeDefaultIcon = R.drawable.delivery_type_default_icon;
  public static final int deliveryTypeOneIcon = R.drawable.delivery_type_one_icon;
  public static final int statusIconOff = R.drawable.status_icon_off;
  public static final int statusIconOn = R.drawable.status_icon_on;
  public static final int toolbarLeftIconDefault = R.drawable.toolbar_left_icon_default;
  public static final int toolbarRightIconDefault = R.drawable.toolbar_right_icon_default;
}
