/*
 * Hosts the navigation graph and sends navigation requests and back presses to its NavController.
 * onCreate sets the content view, takes the controller from the NavHostFragment and registers a
 * back callback that calls handleBackPress. navigate2 and getNavController need onCreate to have
 * run, because navController is lateinit and reading it earlier throws. Loading, toolbar events
 * and initViews are deliberately no-ops here.
 */
package com.dorvano.locals.ui.main

import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavDirections
import app.ui.binding2.ActivityMainBinding
import com.dorvano.locals.R
import com.dorvano.locals.core.base.ui.BaseActivity
import javax.inject.Inject
import notification.NotificationHelper
import app.extranet.toolbar.ExtranetToolbarData
import app.extensions.navigateTo

class MainActivity : MainActivityBase<MainViewModel, ActivityMainBinding>(), BaseActivity.NavigationListener {

    @Inject
    lateinit var notificationHelper: NotificationHelper

    private lateinit var navController: NavController

    private val mainViewModel: MainViewModel by viewModels()
    override fun initViews() = Unit
    override val viewModel get() = mainViewModel
    override fun createViewBinding() = ActivityMainBinding.inflate(layoutInflater)
    override fun setLoading(isLoading: Boolean) = Unit
    override fun navigate2(directions: NavDirections?, extras: Navigator.Extras?, uri: Uri?) {
        navController.navigateTo(directions, extras, uri)
    }

    override fun handleEvent(toolbarData: ExtranetToolbarData?) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        val navHost = supportFragmentManager.findFragmentById(R.id.local_navigation_fragment_container) as NavHostFragment
        navController = navHost.navController
        // The callback is enabled and tied to this activity's lifecycle, so every back press while
        // the activity is started goes to handleBackPress.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })
    }

    override fun getNavController(): NavController? {
        return navController
    }

    // Back on the splash screen closes the activity, elsewhere it goes back in the navigation
    fun handleBackPress() {
        // If there is no current destination, the id is null and the else branch runs navigateUp.
        when (navController.currentDestination?.id) {
            R.id.splashFragment -> {
                finish()
            }

            else -> {
                navController.navigateUp()
            }
        }
    }
}
