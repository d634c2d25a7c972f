package preferences

import app.prefs.PreferenceStore

/**
 * Keeps the given store and declares no members beyond that field.
 */
class PreferenceDataSourceImpl(preferenceProvider: PreferenceStore) :
    EvveVikDataSource {
    private val preferences = preferenceProvider

    override fun getServerUrl(): String? = preferences.getString("devServerUrl")

    override fun setServerUrl(url: String?) = preferences.putString("devServerUrl", url)
}
