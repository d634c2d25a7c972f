package style;

import com.dorvano.locals.R;

/** style the code reads through StyleResources, pointing at R. */
public final class StyleResources {
  private StyleResources() {}

  public static final int STYLE_BOTTOM_SHEET_SLIDE = R.style.Theme_App_BottomSheetSlide;
}
