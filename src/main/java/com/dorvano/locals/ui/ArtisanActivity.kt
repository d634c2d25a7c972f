/*
 * Hosts the artisan screens in one navigation graph, picks the first screen from the view model's
 * shop state and turns bottom navigation on or off per destination. In onCreate the activity
 * registers on the default EventBus, adds a back handler, stores any deeplink from the intent,
 * attaches view-model observers and only then builds navigation. The observers can still use
 * navController, because LiveData and launchWhenStarted deliver nothing before the lifecycle is
 * started. Bus events and the view model carry deeplinks, order updates, shop changes and token
 * expiry into view-model calls or navigation, and onDestroy unregisters.
 */
package com.dorvano.locals.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigator
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import artisan.R
import com.dorvano.locals.ArtisanViewModel
import com.dorvano.locals.ArtisanViewModel.ShopState
import com.dorvano.locals.core.base.ui.BaseActivity
import com.dorvano.locals.core.common.extensions.showPopup
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrder
import databinding.ActivityArtisanBinding
import deeplink.DeeplinkEvent
import app.extensions.fromJson
import app.extensions.navigateUnlessCurrent
import app.extensions.navigateUnlessCurrentTo
import app.extensions.registerIfAbsent
import app.extensions.unregisterIfPresent
import app.orders.CounterHolder
import app.orders.NewArtisanOrderEvent
import app.orders.OrderState
import app.orders.OrderStatusChangedEvent
import app.orders.ShopStatusChangedEvent
import orders.TokenExpiredEvent
import app.popup.Popup
import app.extranet.toolbar.ExtranetToolbarData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.flow.collect

class ArtisanActivity : ArtisanActivityBase<ArtisanViewModel, ActivityArtisanBinding>(), BaseActivity.NavigationListener {

    override val viewModel: ArtisanViewModel by viewModels()
    /**
     * Holds a deeplink string from the launch intent or a DeeplinkEvent until the view model
     * reports loading done; handleDeeplink consumes it and clearDeeplink resets it to null.
     */
    private var pendingDeeplink: String? = null
    private lateinit var navController: NavController

    override fun createViewBinding(): ActivityArtisanBinding =
        ActivityArtisanBinding.inflate(layoutInflater)


    /**
     * Closes the activity on the root and exit destinations and otherwise pops the back stack with
     * navigateUp. On the home item id it only reselects that bottom tab.
     */
    fun handleBackPressed() {
        val currentDestination = navController.currentDestination?.id

        when (currentDestination) {

            R.id.rootDestination,
            R.id.exitDestination -> finish()

            R.id.bottomNavHomeItem -> {
                mViewBinding.bottomNavigationArtisan.selectedItemId = R.id.bottomNavHomeItem
            }

            else -> navController.navigateUp()
        }
    }

    fun dismissToolbar() {
        mViewBinding.extranetToolbar.setToolbar(null)
    }

    /**
     * A true value logs out through the view model, and a false value dismisses the loading
     * dialog.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) viewModel.logout() else dismissLoadingDialog()
    }

    override fun getNavController(): NavController = navController

    override fun navigate2(destination: NavDirections?, options: Navigator.Extras?, uri: Uri?) {
        navigate(destination, options, uri)
    }

    /**
     * Marks the toolbar data with the view model's configured state before showing it. A null
     * value clears the toolbar, like dismissToolbar.
     */
    override fun handleEvent(data: ExtranetToolbarData?) {
        data?.showSocketConnectionStatus = viewModel.isConfigured()
        mViewBinding.extranetToolbar.setToolbar(data)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ((supportFragmentManager.fragments.lastOrNull() as? NavHostFragment)?.childFragmentManager?.fragments ?: listOf())
            .forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)

        EventBus.getDefault().registerIfAbsent(this)

        initViews()
        // Replaces default back handling, so every back press goes through handleBackPressed.
        onBackPressedDispatcher.addCallback(this) { handleBackPressed() }

        readDeeplinkExtra()
        observeViewModel()

        setupNavigation()
    }

    private fun setupNavigation() {
        val navHost =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

        navController = navHost.navController

        val navGraph = navController.graph

        // Maps shop state to a start destination: not logged in gives login, no shop selected
        // gives the initial screen, both without the bottom bar, and a selected shop gives home
        // with the bottom bar.
        val startDestination =
            when (viewModel.getShopState()) {
                ShopState.NotLoggedIn -> {
                    hideBottomNav()
                    R.id.loginDestination
                }

                ShopState.ShopNotSelected -> {
                    hideBottomNav()
                    R.id.initialDestination
                }

                ShopState.ShopSelected -> {
                    showBottomNav()
                    R.id.homeDestination
                }
            }

        navGraph.setStartDestination(startDestination)
        // Assigning the graph again applies the new start destination.
        navController.graph = navGraph

        // Keeps bottom bar visibility in step with each navigation. It shows only on root, home
        // and logout, and reaching logout also clears the view model.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {

                R.id.rootDestination, R.id.homeDestination -> showBottomNav()

                R.id.loginDestination, R.id.initialDestination -> hideBottomNav()

                R.id.settingsDestination -> hideBottomNav()

                R.id.logoutDestination -> {
                    viewModel.clear()
                    showBottomNav()
                }

                else -> hideBottomNav()
            }
        }

        // Runs after the graph is set, because it reads the current destination and the start
        // destination.
        setupBottomNav()
    }

    /**
     * Syncs the bottom bar's selection with the graph and routes taps through NavigationUI.
     */
    private fun setupBottomNav() {
        val bottomNav =
            mViewBinding.bottomNavigationArtisan

        val currentDestination = navController.currentDestination

        // Select the item of the current destination's parent, falling back to the graph's start destination.
        bottomNav.selectedItemId =
            currentDestination
                ?.parent
                ?.id
                ?: navController.graph.startDestination

        // When the graph starts at login, preselect the home item.
        if (navController.graph.startDestination == R.id.loginDestination) {
            bottomNav.selectedItemId = R.id.homeDestination
        }

        bottomNav.setOnNavigationItemSelectedListener { item ->
            if (item.itemId != bottomNav.selectedItemId) {
                NavigationUI.onNavDestinationSelected(item, this.navController)
            }
            true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
    }

    private fun hideBottomNav() {
        mViewBinding.bottomNavigationArtisan.isVisible = false
    }

    private fun showBottomNav() {
        mViewBinding.bottomNavigationArtisan.isVisible = true
    }

    /**
     * Reads only the string extra under "deeplink"; if it is absent, any earlier pending value
     * stays.
     */
    private fun readDeeplinkExtra() {
        intent.getExtras()?.getString("deeplink")?.let { extra ->
            pendingDeeplink = extra
        }
    }

    /**
     * Order lists and details open when their loading flags turn true, and the hide calls reset
     * each flag so it fires once. A logout state collected as InitialState sends the user to shop
     * selection and resets that state.
     */
    private fun observeViewModel() {
        viewModel.getLoadingDone().observe(this) {
            // Nothing happens when no deeplink is pending, so loading done without a deeplink is
            // ignored.
            if (it == true) pendingDeeplink?.toUri()?.let { handleDeeplink(it) }
        }
        viewModel.getActiveLoading().observe(this) {
            if (it) {
                navController.navigateUnlessCurrentTo(R.id.ordersDestination, R.id.ordersAction)
                viewModel.hideActiveLoading()
            }
        }
        viewModel.getCompletedLoading().observe(this) {
            if (it) {
                navController.navigateUnlessCurrentTo(R.id.orderDetailsDestination, R.id.orderDetailsAction)
                viewModel.hideCompletedLoading()
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.logoutStateFlow.collect { state ->
                when (state) {
                    is OrderState.ActiveState -> {
                    }
                    is OrderState.ClosedState -> {
                    }
                    is OrderState.InitialState -> {
                        navController.navigateUnlessCurrent(R.id.shopSelectionDestination)
                        viewModel.resetLogoutState()
                    }
                }
            }
        }
    }

    /**
     * Records the push tap, then navigates. An orderDetail link navigates only if the view model
     * already holds that order id; any other first path segment navigates directly.
     */
    private fun handleDeeplink(uri: Uri) {
        deeplinkHelper.trackPushNotificationTap(uri)
        val pathSegment = deeplinkHelper.getFirstPathSegment(uri)
        if (pathSegment == "orderDetail") {
            deeplinkHelper.getOrderId(uri)?.let { id ->
                if (viewModel.containsOrder(id)) {
                    navigateFromDeeplink(uri)
                }
            }
        } else {
            navigateFromDeeplink(uri)
        }
        // Runs on every path, so an orderDetail link with an unknown or missing id is dropped
        // rather than kept for a retry.
        clearDeeplink()
    }

    private fun clearDeeplink() {
        pendingDeeplink = null
        // Setting loading done back to false means a later true value is needed before another
        // pending deeplink runs.
        viewModel.getLoadingDone().value = false
    }

    /**
     * Navigates 300 ms later in lifecycleScope, so the navigation is cancelled if the activity is
     * destroyed first.
     */
    private fun navigateFromDeeplink(uri: Uri) {
        lifecycleScope.launch {
            delay(300)
            navigate(uri = uri)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregisterIfPresent(this)
    }

    /**
     * Takes a deeplink sent while the activity is running and passes it through the same
     * pending-deeplink path as the intent extra.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeeplink(deeplinkEvent: DeeplinkEvent) {
        EventBus.getDefault().removeStickyEvent(deeplinkEvent)
        deeplinkEvent.deeplink?.let {
            pendingDeeplink = it.toString()
            viewModel.updateLoadingDone()
        }
    }

    @Suppress("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNewArtisanOrder(newArtisanOrderEvent: NewArtisanOrderEvent) {
        // Parses the event JSON into an order, and a missing JSON object gives null. The sticky
        // event is removed so a later registration does not receive it again.
        val artisanOrder = newArtisanOrderEvent.jsonObject?.fromJson<ArtisanOrder>(ArtisanOrder::class.java)
        EventBus.getDefault().removeStickyEvent(newArtisanOrderEvent)
        viewModel.addOrder(artisanOrder)
    }

    @Suppress("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onOrderStatusChanged(orderStatusChangedEvent: OrderStatusChangedEvent) {
        val artisanOrder = orderStatusChangedEvent.jsonObject?.fromJson<ArtisanOrder>(ArtisanOrder::class.java)
        EventBus.getDefault().removeStickyEvent(orderStatusChangedEvent)
        viewModel.updateOrder(artisanOrder)
    }

    @Suppress("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onShopInfoChanged(shopInfoChangeEvent: ShopStatusChangedEvent) {
        // Asks the view model to reload shop info, then removes the sticky event.
        viewModel.fetchShopInfo()
        EventBus.getDefault().removeStickyEvent(shopInfoChangeEvent)
    }

    @Suppress("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSocketConnectionEvent(socketConnectionEvent: CounterHolder) {
        // Passes true to the toolbar status only when the counter value is exactly 0, and false
        // for any other value.
        mViewBinding.extranetToolbar.setSocketConnectionStatus(socketConnectionEvent.value == 0)
    }

    @Suppress("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onTokenExpired(tokenExpireEvent: TokenExpiredEvent) {
        val popup = Popup(
            title = getString(R.string.tokenExpiredTitle),
            message = getString(R.string.tokenExpiredMessage),
            errorCode = 3,
        )
        // Confirming the popup removes the sticky event, so a later registration is not told
        // again, and calls setLoading(true), which logs out through the view model.
        showPopup(popup) {
            EventBus.getDefault().removeStickyEvent(tokenExpireEvent)
            setLoading(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloads data each time the activity becomes visible; onStop pairs with this by resetting
        // the view model's loaded flags.
        viewModel.refreshAll()
    }

    override fun onStop() {
        super.onStop()
        viewModel.resetLoadedFlags()
    }
}
