/*
 * Gives the code the styleable attribute arrays and the attribute indices for two button views,
 * GeneralButton and GeneralButtonWithPrice. Each field is copied from R.styleable. An int[] field
 * is passed to obtainStyledAttributes. Each int field is a position in the TypedArray that call
 * returns, not an attribute id.
 */
package uiresources;

import com.dorvano.locals.R;

/** Styleable attributes the code reads through ImageButtonStyleable, pointing at R. */
public final class ImageButtonStyleable {
  private ImageButtonStyleable() {}

  /**
   * This is the attribute set read when a GeneralButton is inflated. The GeneralButton_ indices
   * further down are valid only for a TypedArray obtained with this array.
   */
  public static final int[] GeneralButton = R.styleable.GeneralButton;
  /**
   * This is the separate attribute set for the priced button. Its indices are numbered within this
   * array alone.
   */
  public static final int[] GeneralButtonWithPrice = R.styleable.GeneralButtonWithPrice;
  /**
   * This index is valid only for a TypedArray obtained with GeneralButtonWithPrice. It may not
   * match the same-named GeneralButton index.
   */
  public static final int GeneralButtonWithPrice_buttonType = R.styleable.GeneralButtonWithPrice_buttonType;
  public static final int GeneralButtonWithPrice_customBg = R.styleable.GeneralButtonWithPrice_customBg;
  public static final int GeneralButtonWithPrice_customTextColor = R.styleable.GeneralButtonWithPrice_customTextColor;
  public static final int GeneralButtonWithPrice_enabled = R.styleable.GeneralButtonWithPrice_enabled;
  public static final int GeneralButtonWithPrice_endIcon = R.styleable.GeneralButtonWithPrice_endIcon;
  /**
   * priceVisible exists only in the priced set. GeneralButton has no counterpart for it.
   */
  public static final int GeneralButtonWithPrice_priceVisible = R.styleable.GeneralButtonWithPrice_priceVisible;
  public static final int GeneralButtonWithPrice_startIcon = R.styleable.GeneralButtonWithPrice_startIcon;
  public static final int GeneralButtonWithPrice_text = R.styleable.GeneralButtonWithPrice_text;
  public static final int GeneralButtonWithPrice_textSize = R.styleable.GeneralButtonWithPrice_textSize;
  /**
   * These indices match the priced set by name, minus priceVisible. They must be used with the
   * GeneralButton array.
   */
  public static final int GeneralButton_buttonType = R.styleable.GeneralButton_buttonType;
  public static final int GeneralButton_customBg = R.styleable.GeneralButton_customBg;
  public static final int GeneralButton_customTextColor = R.styleable.GeneralButton_customTextColor;
  public static final int GeneralButton_enabled = R.styleable.GeneralButton_enabled;
  public static final int GeneralButton_endIcon = R.styleable.GeneralButton_endIcon;
  public static final int GeneralButton_startIcon = R.styleable.GeneralButton_startIcon;
  public static final int GeneralButton_text = R.styleable.GeneralButton_text;
  public static final int GeneralButton_textSize = R.styleable.GeneralButton_textSize;
}
