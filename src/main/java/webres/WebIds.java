package webres;

import com.dorvano.locals.R;

/** View and navigation ids the code reads through WebIds, pointing at R. */
public final class WebIds {
  private WebIds() {}

  public static final int placeholder = R.id.placeholder;
  public static final int webView = R.id.webView;
}
