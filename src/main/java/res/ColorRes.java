package res;

import com.dorvano.locals.R;

/** Colour resources the code reads through ColorRes, pointing at R. */
public final class ColorRes {
  private ColorRes() {}

  public static final int check_button_checked_text = R.color.check_button_checked_text;
  public static final int check_button_unchecked_text = R.color.check_button_unchecked_text;
}
