package profileres;

import com.dorvano.locals.R;

/** Layout resources the code reads through ProfileLayouts, pointing at R. */
public final class ProfileLayouts {
  private ProfileLayouts() {}

  public static final int infoRow = R.layout.profile_info_row;
  public static final int profile = R.layout.profile;
}
