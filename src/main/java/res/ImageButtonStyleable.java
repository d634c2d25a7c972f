/*
 * The CheckButton array is what obtainStyledAttributes takes.
 */
package res;

import com.dorvano.locals.R;

/** Styleable attributes the code reads through ImageButtonStyleable, pointing at R. */
public final class ImageButtonStyleable {
  private ImageButtonStyleable() {}

  /**
   * Each CheckButton_ constant below is an index into the TypedArray returned for this array, not
   * an attribute id.
   */
  public static final int[] CheckButton = R.styleable.CheckButton;
  public static final int CheckButton_checkedDrawable = R.styleable.CheckButton_checkedDrawable;
  public static final int CheckButton_checkedText = R.styleable.CheckButton_checkedText;
  public static final int CheckButton_checkedTextColor = R.styleable.CheckButton_checkedTextColor;
  public static final int CheckButton_isChecked = R.styleable.CheckButton_isChecked;
  public static final int CheckButton_isEnabled = R.styleable.CheckButton_isEnabled;
  public static final int CheckButton_textSize = R.styleable.CheckButton_textSize;
  public static final int CheckButton_uncheckedDrawable = R.styleable.CheckButton_uncheckedDrawable;
  public static final int CheckButton_uncheckedText = R.styleable.CheckButton_uncheckedText;
  public static final int CheckButton_uncheckedTextColor = R.styleable.CheckButton_uncheckedTextColor;
}
