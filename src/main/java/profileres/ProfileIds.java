/*
 * Holds nine view ids. icon, title and subtitle are the same R.id values that ViewIds holds, so
 * either class finds the same views.
 */
package profileres;

import com.dorvano.locals.R;

/** View and navigation ids the code reads through ProfileIds, pointing at R. */
public final class ProfileIds {
  private ProfileIds() {}

  public static final int firstButton = R.id.firstButton;
  public static final int icon = R.id.icon;
  public static final int infoRowIcon = R.id.infoRowIcon;
  public static final int infoRowSubtitle = R.id.infoRowSubtitle;
  public static final int infoRowTitle = R.id.infoRowTitle;
  public static final int profileInfo = R.id.profileInfo;
  public static final int secondButton = R.id.secondButton;
  public static final int subtitle = R.id.subtitle;
  public static final int title = R.id.title;
}
