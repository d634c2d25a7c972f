/*
 * Re-exports layout resource ids from R under the same names, so code refers to LayoutIds instead
 * of R directly. Each constant holds exactly the value of its R.layout field.
 */
package app.ui.resources;

import com.dorvano.locals.R;

/** Layout resources the code reads through LayoutIds, pointing at R. */
public final class LayoutIds {
  /**
   * A private constructor keeps this holder of constants from being instantiated.
   */
  private LayoutIds() {}

  public static final int buttonLayout = R.layout.button_layout;
  public static final int buttonText = R.layout.button_text;
  public static final int checkBoxRow = R.layout.check_box_row;
  public static final int guidedText = R.layout.guided_text;
  public static final int iconText = R.layout.icon_text;
  public static final int imageText = R.layout.image_text;
  public static final int infoRow = R.layout.info_row;
  public static final int productPrice = R.layout.product_price;
  public static final int progress = R.layout.progress;
  public static final int title = R.layout.title;
}
