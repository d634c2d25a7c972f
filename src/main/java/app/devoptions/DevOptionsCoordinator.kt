package app.devoptions

import config.AppConfigHolder
import preferences.EvveVikDataSource

/**
 * DevOptions coordinator.
 */
class DevOptionsCoordinator(private val evveVikDataSource: EvveVikDataSource, private val appConfigHolder: AppConfigHolder) {
    fun start() {
        // A server chosen in the dev options serves both APIs, and the socket unless a socket URL
        // of its own is set.
        evveVikDataSource.getServerUrl()?.takeIf { it.isNotBlank() }?.let {
            appConfigHolder.setUrls(it, it, evveVikDataSource.getSocketUrl()?.takeIf { url -> url.isNotBlank() } ?: it)
        }
    }
}
