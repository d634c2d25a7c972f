package preferences

/**
 * The dev options store: the server this build talks to (one URL for the artisan API, the locals
 * API and the socket), null while unset.
 */
interface EvveVikDataSource {
    fun getServerUrl(): String?
    fun setServerUrl(url: String?)
    fun getSocketUrl(): String?
    fun setSocketUrl(url: String?)
}
