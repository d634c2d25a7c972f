/*
 * Builds the artisan analytics helper through ArtisanDataModule from the application and
 * preference store. Dagger's check throws a NullPointerException if the module returns null.
 */
package di;

import android.app.Application;
import app.prefs.PreferenceStore;
import com.dorvano.locals.analytics.ArtisanAnalyticsHelper;
import dagger.internal.Preconditions;

public final class ArtisanAnalyticsHelperFactory {
  public static ArtisanAnalyticsHelper provideArtisanAnalyticsHelper(Application application, PreferenceStore preferenceStore) {
    return Preconditions.checkNotNullFromProvides(ArtisanDataModule.INSTANCE.provideArtisanAnalyticsHelper(application, preferenceStore));
  }
}
