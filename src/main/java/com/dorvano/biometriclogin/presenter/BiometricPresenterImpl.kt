package com.dorvano.biometriclogin.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.biometric.BiometricPromptUtils
import fragment.callbacks.FragmentRegistry
import fragment.callbacks.LifecycleCallbacks
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getListAdapter
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.dorvano.biometriclogin.biometric.BiometricType
import com.google.gson.Gson
import login.LoginData
import login.LoginDataList
import login.addOrReplaceLogin
import login.getLoginData
import login.getUsernames
import login.hasMultipleLogins
import login.isPasswordChanged
import login.removeLogin
import repository.Repository
import repository.RepositoryImpl
import resources.DialogDefaults
import resources.StringResources
import app.securestore.EncryptedPrefsStorage

/**
 * Presenter that stores login data behind a biometric prompt, reads it
 * back after a successful prompt, lets the user choose or delete one of
 * several stored logins and hands the chosen login to the listener.
 */
internal class BiometricPresenterImpl : FragmentRegistry {

    private var repository: Repository? = null
    private var loginDataJson: String? = null
    private var loginDataList: LoginDataList? = null
    private var loginData: LoginData? = null
    private var selectedIndex = 0
    private var dialog: MaterialDialog? = null
    private var listener: LifecycleCallbacks? = null

    /**
     * Add the pending [LoginData] to the stored login list, or store a
     * new list holding only that login when nothing is stored yet.
     *
     * This method is invoked when the store prompt succeeded.
     */
    private fun storeUserInformationForLogin() {
        loginDataJson = repository?.getStoredLoginData()
        loginDataJson?.let {
            val storedLoginData = Gson().fromJson(it, LoginDataList::class.java)
            // Relies on showBiometricPromptToStore having set loginData before the prompt was
            // shown.
            storedLoginData.addOrReplaceLogin(loginData!!)
            repository?.storeLoginData(Gson().toJson(storedLoginData))
            // Re-read so loginDataJson matches what the use prompt and useLoginInformation will
            // parse.
            loginDataJson = repository?.getStoredLoginData()
        } ?: run {
            val loginDataList = LoginDataList(arrayListOf(loginData!!))
            repository?.storeLoginData(Gson().toJson(loginDataList))
            loginDataJson = repository?.getStoredLoginData()
        }
        // A successful store continues the host flow just as a failed one does.
        notifyListenerCancelled()
    }

    /**
     * Hand the stored login list to the listener and, when it holds
     * multiple logins, let the user choose one of them.
     *
     * This method is invoked when the use prompt succeeded.
     */
    private fun useLoginInformation() {
        // Without stored JSON the listener is never called.
        loginDataJson?.let {
            val storedLoginData = Gson().fromJson(it, LoginDataList::class.java)
            listener?.unregister(storedLoginData)
            // With a single login the listener gets the list but no dialog is shown.
            if (storedLoginData.hasMultipleLogins()) {
                showLoginListDialog(storedLoginData)
            }
        }
    }

    /**
     * Ask the user whether the biometric prompt should be shown again.
     *
     * The positive button only dismisses the dialog; the negative button
     * also turns the prompt off and removes the stored login data.
     *
     * @param showRetryFailedAlertDialog Whether the listener is notified
     * once the dialog has been answered.
     */
    private fun askUserNeverShow(showRetryFailedAlertDialog: Boolean) {
        dialog?.let {

            it.title(StringResources.TITLE, null)
            it.message(StringResources.MESSAGE, null, null)
            it.cancelable(false)
            it.cancelOnTouchOutside(false)
            it.noAutoDismiss()
            it.cornerRadius(null, DialogDefaults.DEFAULT)
            it.positiveButton(StringResources.POSITIVE, null) { _ ->
                dismissDialog()
                // Only the store path passes true, so the use path leaves the listener unnotified.
                if (showRetryFailedAlertDialog) {
                    notifyListenerCancelled()
                }
            }
            it.negativeButton(StringResources.NEGATIVE, null) { _ ->
                dismissDialog()
                // bind and detach both check this flag, so no prompt appears afterwards.
                repository?.setNeverShowDialog(true)
                repository?.storeLoginData(null)
                if (showRetryFailedAlertDialog) {
                    notifyListenerCancelled()
                }
            }
            it.show()
        }
    }

    /**
     * Handle an error of the prompt shown by [showBiometricPromptToUse].
     *
     * Error code 13 asks the user whether the prompt should be shown again.
     *
     * @param biometricError The error code reported by the prompt.
     */
    private fun biometricFailed(biometricError: Int) {
        Log.e(BiometricPresenterImpl::class.java.name, " : biometricError")
        if (biometricError == 13) {
            // On the use path other error codes are only logged.
            askUserNeverShow(false)
        }
    }

    /**
     * Handle an error of the prompt shown by [showBiometricPromptToStore].
     *
     * Error code 13 asks the user whether the prompt should be shown again,
     * any other error notifies the listener right away.
     *
     * @param biometricError The error code reported by the prompt.
     */
    private fun biometricStoreFailed(biometricError: Int) {
        Log.e(BiometricPresenterImpl::class.java.name, " : biometricError")
        when (biometricError) {
            13 -> askUserNeverShow(true)
            else -> notifyListenerCancelled()
        }
    }

    /**
     * Dismiss and release the [MaterialDialog] instance.
     */
    private fun releaseDialog() {
        dialog?.clearPositiveListeners()
        dialog?.clearNegativeListeners()
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Remove the given login from the list, store the list and select
     * its first entry.
     *
     * @param selectedLogin The login entry to remove.
     * @param loginDataList Contains the current login entry data list.
     */
    private fun saveSelectedLogin(selectedLogin: LoginData, loginDataList: LoginDataList) {
        loginDataList.removeLogin(selectedLogin)
        saveLoginDataJson(Gson().toJson(loginDataList))
        // The dialog only opens with several logins and closes once one remains, so index 0 exists
        // here.
        val updatedLogin = loginDataList.getLoginData(0)
        selectedIndex = 0
        listener?.attach(updatedLogin)
        if (!loginDataList.hasMultipleLogins()) {
            dismissDialog()
        }
        // Re-read so a later use prompt parses the reduced list.
        loginDataJson = repository?.getStoredLoginData()
        listener?.register(loginDataList)
    }

    /**
     * Dismiss the [MaterialDialog] instance.
     */
    private fun dismissDialog() {
        dialog?.dismiss()
    }

    /**
     * Let the listener continue the host's flow.
     */
    private fun notifyListenerCancelled() {
        listener?.start()
    }

    /**
     * Persist the given login data serialization.
     *
     * @param loginDataJson The login data as a Json-based String.
     */
    private fun saveLoginDataJson(loginDataJson: String) {
        repository?.storeLoginData(loginDataJson)
    }

    /**
     * Determines if the storage operation should continue and be run.
     *
     * @param selectedLogin Contains the currently selected login data.
     * @return True if nothing is stored yet, the stored list is empty
     * or the password of the login changed.
     */
    private fun canStoreLoginData(selectedLogin: LoginData): Boolean = loginDataJson?.let {
        // The returns inside these lets leave canStoreLoginData itself. The trailing "?: true"
        // applies only when loginDataJson is null. Stored JSON holding an empty list gives true;
        // stored JSON with a null loginDataList gives false.
        loginDataList?.let {
            if (it.loginDataArraylist.isEmpty()) {
                return true
            }
            return it.isPasswordChanged(selectedLogin)
        }
        return false
    } ?: true

    /**
     * Show the biometric prompt that stores the given login on success.
     *
     * @param thisActivity The extended Android [Activity] instance.
     * @param fragment The extended Android [Fragment] instance for use.
     * @param selectedLogin The login to store.
     */
    private fun showBiometricPromptToStore(
        thisActivity: Activity,
        fragment: Fragment,
        selectedLogin: LoginData
    ) {
        // Only one dialog instance is held; askUserNeverShow and showLoginListDialog configure
        // this one.
        releaseDialog()
        dialog = MaterialDialog(thisActivity)
        loginData = selectedLogin
        BiometricPromptUtils.createPrompt(
            thisActivity as AppCompatActivity, fragment,
            { storeUserInformationForLogin() },
            { biometricStoreFailed(it) }).authenticate(
            BiometricPromptUtils.createPromptInfo(thisActivity)
        )
    }

    /**
     * Show the biometric prompt that reads the stored logins on success,
     * provided login data is stored.
     *
     * @param thisActivity The extended Android [Activity] instance.
     * @param fragment The extended Android [Fragment] instance for use.
     */
    private fun showBiometricPromptToUse(thisActivity: Activity, fragment: Fragment) {
        releaseDialog()
        dialog = MaterialDialog(thisActivity)
        // Without stored JSON a dialog is created but neither a prompt nor the listener follows.
        loginDataJson?.let {
            BiometricPromptUtils.createPrompt(
                thisActivity as AppCompatActivity,
                fragment,
                { useLoginInformation() },
                { biometricFailed(it) }).authenticate(
                BiometricPromptUtils.createPromptInfo(thisActivity)
            )
        }
    }

    /**
     * Show the stored usernames as a single-choice list. Choosing one
     * hands its login to the listener, the negative button deletes it.
     *
     * @param loginDataList Contains all of the stored logins.
     */
    @SuppressLint("CheckResult", "NotifyDataSetChanged")
    private fun showLoginListDialog(loginDataList: LoginDataList) {
        val labels: ArrayList<String> = loginDataList.getUsernames()
        // Matches initialSelection 0, because the callback only fires when the user taps an item.
        selectedIndex = 0
        dialog?.let {
            it.title(StringResources.LOGIN_LIST_TITLE, null)
            it.listItemsSingleChoice(
                items = labels,
                initialSelection = 0,
                waitForPositiveButton = false
            ) { _, index, _ ->
                selectedIndex = index
                val selectedLogin =
                    loginDataList.getLoginData(selectedIndex)
                listener?.attach(selectedLogin)
            }
            it.cancelable(false)
            it.cancelOnTouchOutside(false)
            it.noAutoDismiss()
            it.cornerRadius(null, DialogDefaults.DEFAULT)
            it.positiveButton(StringResources.CANCEL, null) { _ ->
                dismissDialog()
            }
            it.negativeButton(StringResources.DELETE, null) { _ ->
                labels.removeAt(selectedIndex)
                it.getListAdapter()?.notifyDataSetChanged()
                val selectedLogin =
                    loginDataList.getLoginData(selectedIndex)
                saveSelectedLogin(selectedLogin, loginDataList)
            }
            it.show()
        }
    }

    /**
     * Must run before bind and detach, which read the repository and the stored JSON set here.
     */
    override fun attach(activity: Activity,
                        biometricFragmentListener: LifecycleCallbacks) {
        val securePreferences = EncryptedPrefsStorage(activity.application)
        repository = RepositoryImpl(securePreferences)
        loginDataJson = repository?.getStoredLoginData()
        listener = biometricFragmentListener
    }

    override fun bind(activity: Activity, fragment: Fragment, loginData: LoginData) {
        // A null loginDataJson leaves loginDataList null. canStoreLoginData then answers true
        // through its null-JSON branch.
        loginDataList = Gson().fromJson(loginDataJson, LoginDataList::class.java)
        // Comparing with false keeps the prompt off when attach has not set a repository.
        if (repository?.isNeverShowDialog() == false &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            BiometricPromptUtils.checkBiometricType(activity) == BiometricType.BIOMETRIC_SUCCESS &&
            canStoreLoginData(loginData)
        ) {
            showBiometricPromptToStore(activity, fragment, loginData)
            return
        }
        notifyListenerCancelled()
    }

    /**
     * Unlike bind, failing these checks notifies nothing.
     */
    override fun detach(activity: Activity, fragment: Fragment) {
        if (repository?.isNeverShowDialog() == false &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            BiometricPromptUtils.checkBiometricType(activity) == BiometricType.BIOMETRIC_SUCCESS
        ) {
            showBiometricPromptToUse(activity, fragment)
        }
    }

    /**
     * repository is kept. Stored data is only loaded again by attach.
     */
    override fun clear() {
        releaseDialog()
        loginDataJson = null
        loginDataList = null
        loginData = null
        selectedIndex = 0
        listener = null
    }
}
