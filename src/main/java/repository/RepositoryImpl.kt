/*
 * Maps each Repository call onto one SecureStorage key: the saved-login JSON under login_data and
 * the dialog choice under never_show_dialog. Every read and write goes straight through.
 */
package repository

import app.securestore.SecureStorage

/** Repository over the encrypted preferences; storing null login data removes it. */
class RepositoryImpl(private val secureStorage: SecureStorage) : Repository {

    override fun getStoredLoginData(): String? = secureStorage.getString(KEY_LOGIN_DATA)

    override fun storeLoginData(loginDataJson: String?) = secureStorage.putString(KEY_LOGIN_DATA, loginDataJson)

    override fun isNeverShowDialog(): Boolean = secureStorage.getBoolean(KEY_NEVER_SHOW_DIALOG)

    override fun setNeverShowDialog(neverShow: Boolean) = secureStorage.putBoolean(KEY_NEVER_SHOW_DIALOG, neverShow)

    private companion object {
        const val KEY_LOGIN_DATA = "login_data"
        const val KEY_NEVER_SHOW_DIALOG = "never_show_dialog"
    }
}
