package app.res;

import com.dorvano.locals.R;

/** style the code reads through Styles, pointing at R. */
public final class Styles {
  private Styles() {}

  public static final int bottomSheetTheme = R.style.Theme_App_BottomSheetDialog;
}
