/*
 * Shows an order list along with work-hours and store/courier switch views. A fragment-scoped
 * OrderlistViewModel works with an ArtisanViewModel shared across the activity. Order flows from
 * the shared model are collected while the view is STARTED and passed to the fragment model, whose
 * list state the fragment then renders. Switch events travel the other way and trigger fetches of
 * active or completed orders. The host activity, when it is a ServiceCallback, receives the shop
 * name each time data binds or the fragment resumes, and it is released in onDetach.
 */
package com.dorvano.locals.ui.fragment.orderlist

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.service.ServiceCallback
import com.dorvano.locals.ArtisanViewModel
import app.di2.HiltFragment
import com.dorvano.locals.data.model.safeargs.CancelOrderData
import com.dorvano.locals.data.model.shop.response.ShopInfoResponse
import com.dorvano.locals.uimodule.components.extranettoolbar.ExtranetToolbar
import app.ui.binding.WorkHoursListBinding
import kotlinx.coroutines.launch
import app.expandable.PritaNixListener
import app.expandable.ClickableItem
import app.orderlist2.OrderListItemData
import app.orderlist2.OrderListItemDetail
import app.orderlist2.OrderListItemLocation
import app.orderlist2.OrderListItemNegative
import app.orderlist2.OrderListItemPositive
import app.orderlist.navigation.OrderListAdapter
import app.orderlist.navigation.OrderlistFragmentDirections
import app.resids.DrawableResources
import app.extranet.toolbar.ExtranetToolbarData
import app.orderlist.WorkHoursData
import app.orderlist.WorkHoursSwitchData
import kotlinx.coroutines.flow.collect

class OrderListFragment : HiltFragment<OrderlistViewModel, WorkHoursListBinding>(), PritaNixListener {

    /**
     * Created on first use in setupRecyclerView; the fragment is passed as the PritaNixListener so
     * item clicks arrive in handleListEvent.
     */
    private val listAdapter by lazy { OrderListAdapter(this) }
    /**
     * Set in onAttach only when the host context is a ServiceCallback; otherwise it stays null and
     * every shop name update is skipped.
     */
    private var shopNameSink: ServiceCallback? = null
    /**
     * Scoped to this fragment, while artisanViewModel is shared with the host activity and
     * outlives this screen.
     */
    private val orderListViewModel: OrderlistViewModel by viewModels()
    private val artisanViewModel: ArtisanViewModel by activityViewModels()

    override fun onResume() {
        super.onResume()
        updateShopName()
    }

    override fun getViewModel(): OrderlistViewModel = orderListViewModel

    override fun createBinding(): WorkHoursListBinding = WorkHoursListBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()

        val vm = getViewModel()
        // Load data if not already loaded
        if (vm.orderListState.value == null) {
            vm.setFirebasePushNotificationToken()
            vm.getWorkingHours()
            vm.setDefaultOrderListData()
        }
        // Runs on every view creation, including a return from the back stack, unlike the three
        // loads above it.
        artisanViewModel.refreshIfNeeded()
    }

    private fun updateShopName() {
        // Nothing is sent when getShop() returns null or its shop field is null.
        getViewModel().getShop()?.shop?.let { name ->
            shopNameSink?.onMessage(name)
        }
    }

    private fun setupRecyclerView() {
        binding?.listView?.apply {
            setLayoutManager(LinearLayoutManager(context))
            setListAdapter(listAdapter)
            setHasFixedSize(true)
            setNestedScrollEnabled(false)
        }
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel().orderListState.collect { event ->
                    binding?.let { b ->
                        event?.contentIfNotHandled?.let { list ->
                            b.listView.setData(list)
                        }
                    }
                    // Runs on every emission, even when the event has no content to render.
                    updateShopName()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                artisanViewModel.activeOrdersFlow.collect { event ->
                    if (binding == null) return@collect
                    event?.contentIfNotHandled?.let { orders ->
                        getViewModel().activeOrdersUpdated(orders)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                artisanViewModel.completedOrdersFlow.collect { event ->
                    if (binding == null) return@collect
                    event?.contentIfNotHandled?.let { orders ->
                        getViewModel().completedOrdersUpdated(orders, artisanViewModel.getTotalPriceLive().value)
                    }
                }
            }
        }

        getViewModel().workHours.observe(viewLifecycleOwner) { bindPrimaryData(it) }
        getViewModel().workHoursSwitch.observe(viewLifecycleOwner) { bindSecondaryData(it) }
        getViewModel().storeSwitchState.observe(viewLifecycleOwner) { applyCheckedStore(it) }
        getViewModel().courierSwitchState.observe(viewLifecycleOwner) { applyCheckedCourier(it) }
        artisanViewModel.getShopInfoLive().observe(viewLifecycleOwner) { updateShopInfo(it) }
        getViewModel().refreshActiveEvent.observe(viewLifecycleOwner) { applyStoreStatus(it) }
        getViewModel().refreshCompletedEvent.observe(viewLifecycleOwner) { applyCourierStatus(it) }
        // An error message is passed as the argument to the order detail navigation, the same
        // route that item clicks use.
        getViewModel().orderErrorEvent.observe(viewLifecycleOwner, { onMessageReceived(it) })
    }

    private fun applyStoreStatus(isActive: Boolean?) {
        // Null switch events are ignored, while true and false are both forwarded as the fetch
        // flag.
        isActive?.let { artisanViewModel.fetchActiveOrders(it) }
    }

    private fun applyCourierStatus(isActive: Boolean?) {
        isActive?.let { artisanViewModel.fetchCompletedOrders(it) }
    }

    private fun onMessageReceived(message: String?) {
        message?.let { navigateToMessage(it) }
    }

    private fun bindPrimaryData(data: WorkHoursData) {
        binding?.hoursView?.setData(data)
        updateShopName()
    }

    private fun bindSecondaryData(data: WorkHoursSwitchData) {
        binding?.switchHolder?.setData(data)
        updateShopName()
    }

    private fun applyCheckedStore(isChecked: Boolean) {
        binding?.switchHolder?.setCheckedStore(isChecked)
    }

    private fun applyCheckedCourier(isChecked: Boolean) {
        binding?.switchHolder?.setCheckedCourier(isChecked)
    }

    private fun updateShopInfo(shopInfoResponse: ShopInfoResponse?) {
        getViewModel().updateShopInfo(shopInfoResponse)
    }

    override fun handleListEvent(data: ClickableItem?) {
        when (data) {
            is OrderListItemData -> navigateToMessage(data.id)
            is OrderListItemDetail -> navigateToMessage(data.id)
            is OrderListItemLocation -> {
                // A status of 900 or more does not open the map, and a null status does; for
                // example, 899 navigates and 900 returns.
                if (data.status != null && data.status!! >= 900) return
                navigateToLocation(data.lat.toFloat(), data.lon.toFloat(), data.courierLat.toFloat(), data.courierLon.toFloat())
            }
            is OrderListItemPositive -> getViewModel().handleOrderStatus(data.id, data.totalPrice, data.numberOfDifferentProducts, data.totalNumberOfProducts)
            is OrderListItemNegative -> navigateToCancelOrder(data.cancelOrderData)
            else -> {}
        }
    }

    private fun navigateToCancelOrder(cancelOrderData: CancelOrderData) {
        navigate(
            OrderlistFragmentDirections.actionToOrderCancel(cancelOrderData)
        )
    }

    override fun onDetach() {
        // The host is notified before the reference is cleared, so no later update reaches a
        // detached activity.
        shopNameSink?.onFinished()
        shopNameSink = null
        super.onDetach()
    }

    override fun getToolbarConfig(): ExtranetToolbarData = ExtranetToolbarData(
        rightIconResourceId = DrawableResources.menuIcon,
        toolbarRightIconClick = object : ExtranetToolbar.ActionClickListener {
            override fun onClick() = navigateToConfirm()
        },
        showToolbarCenterIcon = true
    )

    /**
     * A null courier coordinate is sent as 0f, so a missing courier position becomes (0, 0) on the
     * map.
     */
    private fun navigateToLocation(lat: Float, lon: Float, courierLat: Float?, courierLon: Float?) {
        navigate(
            OrderlistFragmentDirections.actionToMap(
                lat, lon, courierLat ?: 0f, courierLon ?: 0f
            )
        )
    }

    private fun navigateToMessage(message: String?) {
        navigate(
            OrderlistFragmentDirections.actionToOrderDetail(message)
        )
    }

    private fun navigateToConfirm() {
        // Navigation happens only when the loading value is exactly false, so null or true blocks
        // it. Setting it to true first means a repeated tap cannot trigger a second back
        // navigation.
        if (artisanViewModel.getShopLoading().value == false) {
            artisanViewModel.getShopLoading().value = true
            navigate(
                OrderlistFragmentDirections.actionBack()
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that is not a ServiceCallback throws a ClassCastException here; the exception
            // is caught and printed, leaving the sink null.
            shopNameSink = context as ServiceCallback
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
