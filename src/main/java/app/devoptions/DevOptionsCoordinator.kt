package app.devoptions

import app.config.AppConfigHolder
import preferences.EvveVikDataSource

/**
 * DevOptions coordinator.
 */
class DevOptionsCoordinator(private val evveVikDataSource: EvveVikDataSource, private val appConfigHolder: AppConfigHolder) {
    fun start() {
    }
}
