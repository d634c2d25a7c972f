/*
 * Holds five string resource ids: three for the active-order socket channel, plus the default
 * error message and its title.
 */
package res;

import com.dorvano.locals.R;

/** String resources the code reads through StringRes, pointing at R. */
public final class StringRes {
  private StringRes() {}

  public static final int activeOrderSocketChannelDescription = R.string.activeOrderSocketChannelDescription;
  public static final int activeOrderSocketChannelId = R.string.activeOrderSocketChannelId;
  public static final int activeOrderSocketChannelTitle = R.string.activeOrderSocketChannelTitle;
  public static final int defaultErrorMessage = R.string.defaultErrorMessage;
  public static final int errorTitle = R.string.errorTitle;
}
