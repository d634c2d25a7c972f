package login

/**
 * The saved logins, newest first: BiometricPresenterImpl keeps this list as JSON in
 * EncryptedPrefsStorage, and the login screen offers its e-mails.
 */
class LoginDataList(val loginDataArraylist: ArrayList<LoginData>)
