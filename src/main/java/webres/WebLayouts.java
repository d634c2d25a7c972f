package webres;

import com.dorvano.locals.R;

/** Layout resources the code reads through WebLayouts, pointing at R. */
public final class WebLayouts {
  private WebLayouts() {}

  public static final int webScreen = R.layout.web_screen;
}
