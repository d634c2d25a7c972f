package res;

import com.dorvano.locals.R;

/** Drawable resources the code reads through DrawableRes, pointing at R. */
public final class DrawableRes {
  private DrawableRes() {}

  public static final int bg_check_button_checked = R.drawable.bg_check_button_checked;
  public static final int bg_check_button_unchecked = R.drawable.bg_check_button_unchecked;
  public static final int ic_check_button_checked = R.drawable.ic_check_button_checked;
  public static final int ic_check_button_unchecked = R.drawable.ic_check_button_unchecked;
}
