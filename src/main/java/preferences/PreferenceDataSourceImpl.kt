package preferences

import app.prefs.PreferenceStore

/**
 * Keeps the dev options (the server URL and the socket URL) in the given store.
 */
class PreferenceDataSourceImpl(preferenceProvider: PreferenceStore) :
    EvveVikDataSource {
    private val preferences = preferenceProvider

    override fun getServerUrl(): String? = preferences.getString("devServerUrl")

    override fun setServerUrl(url: String?) = preferences.putString("devServerUrl", url)

    override fun getSocketUrl(): String? = preferences.getString("devSocketUrl")

    override fun setSocketUrl(url: String?) = preferences.putString("devSocketUrl", url)
}
