package resources;

import com.dorvano.locals.R;

/** Dimension resources the code reads through DialogDefaults, pointing at R. */
public final class DialogDefaults {
  private DialogDefaults() {}

  public static final int DEFAULT = R.dimen.dialog_corner_radius;
}
