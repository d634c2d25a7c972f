package preferences

import app.prefs.PreferenceStore

/**
 * Keeps the given store and declares no members beyond that field.
 */
class PreferenceDataSourceImpl(preferenceProvider: PreferenceStore) :
    EvveVikDataSource {
    private val preferences = preferenceProvider
}
