package nav

import androidx.viewbinding.ViewBinding
import app.base.BaseViewModel
import app.di2.HiltFragment
import app.extranet.toolbar.ExtranetToolbarData

/**
 * Hilt fragment base of ForgotPassFragment: its binding is read as a plain ViewBinding and its
 * toolbar comes from getScreenConfig().
 */
abstract class NavBaseFragment : HiltFragment<BaseViewModel, ViewBinding>() {

    abstract fun getScreenConfig(): ExtranetToolbarData

    override fun getToolbarConfig(): ExtranetToolbarData? = getScreenConfig()
}
