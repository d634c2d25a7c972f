package w8;

import com.dorvano.locals.R;

/** Drawable resources the code reads through DrawableRes, pointing at R. */
public final class DrawableRes {
  private DrawableRes() {}

  public static final int search_view_background = R.drawable.search_view_background;
  public static final int search_view_disabled_background = R.drawable.search_view_disabled_background;
}
