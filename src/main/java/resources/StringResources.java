/*
 * Gives the code one static field per string resource it reads, each holding the matching R.string
 * id under its own name. Callers pass these ids to the usual string lookups. The class has no
 * state and, with its private constructor, no instances.
 */
package resources;

import com.dorvano.locals.R;

/** String resources the code reads through StringResources, pointing at R. */
public final class StringResources {
  private StringResources() {}

  public static final int CANCEL = R.string.cancel;
  public static final int DELETE = R.string.delete;
  public static final int LOGIN_LIST_TITLE = R.string.login_list_title;
  public static final int MESSAGE = R.string.message;
  public static final int NEGATIVE = R.string.negative;
  public static final int POSITIVE = R.string.positive;
  public static final int TITLE = R.string.title;
  public static final int promptDescription = R.string.promptDescription;
  public static final int promptPassword = R.string.promptPassword;
  public static final int promptSubtitle = R.string.promptSubtitle;
  public static final int promptTitle = R.string.promptTitle;
}
