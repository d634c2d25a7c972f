/*
 * Supplies SearchPritaNixViewModel's fully qualified class name as a string, run through Dagger's
 * null check.
 */
package b8;

import dagger.internal.Preconditions;

public final class SearchPritaNixViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.dorvano.locals.ui.fragment.searchalternative.SearchPritaNixViewModel");
  }
}
