package config

/**
 * The app's settings for where it talks to: the two API base URLs and the socket URL, plus the
 * remote-config update keys. The dev options (DevOptionsCoordinator) point the URLs elsewhere.
 */
class AppConfigHolder {
    val isDebug: Boolean = false

    // This machine, the stand-in server's default port, until the dev options name another.
    var artisanBaseUrl: String = "http://localhost:8080/"
    var localsBaseUrl: String = "http://localhost:8080/"
    private var socketUrl: String = "http://localhost:8080/"
    private var configured = false

    fun setUrls(artisanBaseUrl: String, localsBaseUrl: String, socketUrl: String) {
        this.artisanBaseUrl = artisanBaseUrl
        this.localsBaseUrl = localsBaseUrl
        this.socketUrl = socketUrl
        configured = true
    }

    fun isConfigured(): Boolean = configured

    fun isChuckerEnabled(): Boolean = false

    fun getSocketUrl(): String = socketUrl

    fun getMinorUpdateKey(): String = "android_minor_update_version"

    fun getMajorUpdateKey(): String = "android_major_update_version"

    fun getForceUpdateKey(): String = "android_force_update"
}
