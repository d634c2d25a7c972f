package repository

/** What BiometricPresenterImpl keeps: the saved logins as JSON and the "never show again" choice. */
interface Repository {
    fun getStoredLoginData(): String?
    fun storeLoginData(loginDataJson: String?)
    fun isNeverShowDialog(): Boolean
    fun setNeverShowDialog(neverShow: Boolean)
}
