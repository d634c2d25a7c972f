/*
 * Base activity that creates the view binding in onCreate and, when the view model is a
 * BaseViewModel, turns its state stream into UI feedback. Loading shows a dialog that is created
 * lazily and reused, and Idle dismisses it. Error shows a popup and then resets the view model's
 * state. Subclasses supply the binding, the views, the NavController and their own loading
 * indicator through setLoading. navigate forwards requests to that controller.
 */
package com.dorvano.locals.core.base.ui

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.viewbinding.ViewBinding
import app.base.BaseViewModel
import com.dorvano.locals.core.common.extensions.showPopup
import deeplink.DeeplinkHandler
import app.extensions.navigateTo
import javax.inject.Inject
import loading.LoadingDialog
import app.popup.Popup
import res.StringRes
import app.state.ViewState
import app.extranet.toolbar.ExtranetToolbarData
import kotlinx.coroutines.flow.collect

abstract class BaseActivity<VM : ViewModel, VB : ViewBinding> : AppCompatActivity() {

    abstract fun createViewBinding(): VB
    abstract fun initViews()
    abstract fun handleEvent(data: ExtranetToolbarData?)

    /**
     * It may be null or of another type, and in that case no state is observed.
     */
    protected abstract val viewModel: VM?
    protected lateinit var mViewBinding: VB

    private var loadingDialog: LoadingDialog? = null

    abstract fun getNavController(): NavController?

    abstract fun setLoading(value: Boolean)

    /**
     * The dialog is dismissed only if it is showing, so calling this with no dialog, or a hidden
     * one, does nothing.
     */
    protected fun dismissLoadingDialog() = loadingDialog?.takeIf { it.isShowing }?.dismiss()

    private fun showLoadingDialog() {
        // Any exception from creating or showing the dialog is printed and otherwise ignored, so
        // the state collection keeps running.
        try {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(this)
            }
            loadingDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Inject
    lateinit var deeplinkHelper: DeeplinkHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created before initObservers, so a state emitted early can already use
        // the subclass's views through setLoading.
        mViewBinding = createViewBinding()
        initObservers()
    }

    override fun onDestroy() {
        // The dialog is dismissed before the reference is cleared, so no shown dialog outlives its
        // activity.
        dismissLoadingDialog()
        loadingDialog = null
        super.onDestroy()
    }

    private fun initObservers() {
        if(viewModel is BaseViewModel) {
            // launchWhenStarted pauses collection while the activity is below STARTED and resumes
            // it afterwards.
            lifecycleScope.launchWhenStarted {
                (viewModel as BaseViewModel).state.collect {
                    when (it) {
                        is ViewState.Loading -> showLoadingDialog()
                        is ViewState.Idle -> dismissLoadingDialog()
                        is ViewState.Error -> {
                            val title = getString(StringRes.errorTitle)
                            // The message comes from a non-blank error message, then from the
                            // messageId string resource, then from the default text. For example,
                            // a message of "" and a null messageId give the default error message.
                            val message = it.error.message?.takeIf { m -> m.isNotBlank() } ?: it.error.messageId?.let { m -> getString(m) } ?: getString(
                                StringRes.defaultErrorMessage
                            )
                            val errorCode = it.error.errorCode

                            val popup = Popup(title = title, message = message, errorCode = errorCode)

                            // The subclass loading indicator is turned off before the popup
                            // appears, and the popup callback turns it back on only when the error
                            // code is 3.
                            setLoading(false)

                            showPopup(popup) {
                                if (popup.errorCode == 3){
                                    setLoading(true)
                                }
                            }
                            // Back to Idle once shown, which closes the loading dialog and keeps
                            // a later collection from showing the same error again.
                            (viewModel as BaseViewModel).resetState()

                        }
                    }
                }
            }
        }
    }

    /**
     * Every argument is optional, and nothing happens when getNavController returns null.
     */
    fun navigate(
        directions: NavDirections? = null, navOptions: Navigator.Extras? = null, uri: Uri? = null
    ) {
        getNavController()?.navigateTo(directions, navOptions, uri)
    }

    interface NavigationListener {
        fun setLoading(value: Boolean)
        fun navigate2(directions: NavDirections?, navOptions: Navigator.Extras?, uri: Uri?)
    }
}
