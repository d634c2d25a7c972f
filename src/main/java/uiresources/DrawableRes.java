package uiresources;

import com.dorvano.locals.R;

/** Drawable resources the code reads through DrawableRes, pointing at R. */
public final class DrawableRes {
  private DrawableRes() {}

  public static final int bgGeneralButtonDefault = R.drawable.bg_general_button_default;
  public static final int bgGeneralButtonLoading = R.drawable.bg_general_button_loading;
  public static final int bgGeneralButtonOutline = R.drawable.bg_general_button_outline;
  public static final int bgGeneralButtonSelected = R.drawable.bg_general_button_selected;
}
