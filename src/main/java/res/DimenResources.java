package res;

import com.dorvano.locals.R;

/** Dimension resources the code reads through DimenResources, pointing at R. */
public final class DimenResources {
  private DimenResources() {}

  public static final int check_button_text_size = R.dimen.check_button_text_size;
}
