package uiresources;

import com.dorvano.locals.R;

/** Dimension resources the code reads through DimenResources, pointing at R. */
public final class DimenResources {
  private DimenResources() {}

  public static final int generalButtonTextSize = R.dimen.generalButtonTextSize;
}
