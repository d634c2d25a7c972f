/*
 * Builds a preference-backed data source and passes it, with the config holder, into a
 * DevOptionsCoordinator. Neither factory keeps state, so each call returns a new instance.
 */
package app.evvevik

import app.devoptions.DevOptionsCoordinator
import app.prefs.PreferenceStore
import config.AppConfigHolder
import preferences.EvveVikDataSource
import preferences.PreferenceDataSourceImpl

class EvveVikModule {

    fun createDataSource(preferenceProvider: PreferenceStore): EvveVikDataSource {
        return PreferenceDataSourceImpl(preferenceProvider)
    }

    /**
     * Returns a DevOptionsCoordinator, whatever the method name says; any EvveVikDataSource fits,
     * such as the result of createDataSource.
     */
    fun createRepository(
        evveVikDataSource: EvveVikDataSource,
        appConfigHolder: AppConfigHolder
    ): DevOptionsCoordinator {
        return DevOptionsCoordinator(evveVikDataSource, appConfigHolder)
    }
}
