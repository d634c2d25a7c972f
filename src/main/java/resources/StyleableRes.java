package resources;

import com.dorvano.locals.R;

/** Styleable attributes the code reads through StyleableRes, pointing at R. */
public final class StyleableRes {
  private StyleableRes() {}

  public static final int[] CountButton = R.styleable.CountButton;
  public static final int CountButton_styleType = R.styleable.CountButton_styleType;
}
