/*
 * Lists cancellation reasons for an order passed in the navigation arguments and lets the user
 * confirm one, dismiss the screen, or go to a detail screen for certain reasons. Reasons come from
 * the view model's cancelReasons LiveData into the adapter, and the secondary footer button sends
 * the adapter's current selection to navigation, a confirmation popup or a masked-call bottom
 * sheet, each of which may call orderCancel. A bottom-sheet state flow from the view model is
 * collected while the view is started and shown through dialogCreator. Order status events arrive
 * over EventBus between onViewCreated and onDestroyView and can force the user back with a
 * blocking dialog.
 */
package com.dorvano.locals.ui.fragment.cancel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import bottomsheetmodel.BottomSheetModel
import app.orderdetail.OrderDetailRVItem
import com.afollestad.materialdialogs.MaterialDialog
import app.cancel.HiltCancelFragment
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrder
import com.dorvano.locals.ui.fragment.cancel.adapter.data.CancelReasonData
import com.dorvano.locals.ui.view.customview.orderbutton.OrderButton
import com.dorvano.locals.uimodule.dialog.BottomSheetDialogCreator
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.OrderFooterBinding
import app.orders.OrderStatusChangedEvent
import app.extensions.navigateTo
import app.extensions.registerIfAbsent
import app.extensions.unregisterIfPresent
import javax.inject.Inject
import logging2.Log2 as Logger
import navigation.OrderCancelFragmentArgs
import navigation.OrderCancelFragmentDirections
import ordernavigation.OrderNavigationDirections
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.resource.ResourceProvider
import reasonlist.CancelReasonAdapter
import res.R
import app.extranet.toolbar.ExtranetToolbarData
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class OrderCancelFragment : HiltCancelFragment<OrderCancelViewModel, OrderFooterBinding>() {

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var dialogCreator: BottomSheetDialogCreator

    /**
     * Starts empty and is filled only through submit when cancelReasons emits; selected and note
     * are read from it at click time.
     */
    private val adapter = CancelReasonAdapter(ArrayList())

    /**
     * The JvmName keeps this property's generated getter from clashing on the JVM with the
     * getViewModel() override below.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel: OrderCancelViewModel by viewModels()

    override fun getToolbarConfig(): ExtranetToolbarData =
            ExtranetToolbarData(
                resources.getString(R.string.order_cancel_title),
                -1,
                toolbarListener
            )

    override fun createBinding(): OrderFooterBinding {
        return OrderFooterBinding.inflate(layoutInflater)
    }

    /**
     * Unregisters before super so no status event reaches this fragment after its view and binding
     * are gone; it pairs with the registration in onViewCreated.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregisterIfPresent(this)
        super.onDestroyView()
    }

    override fun getViewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus.getDefault().registerIfAbsent(this)

        // orderData is set first because click handlers and status checks read it, and
        // loadCancelOptions runs only after the observers and views are in place.
        initArguments()
        observeViewModel()
        setupOrderButtons()
        setupRecyclerView()

        viewModel.loadCancelOptions()
    }

    private fun initArguments() {
        viewModel.orderData = OrderCancelFragmentArgs.fromBundle(requireArguments()).data
    }

    private fun observeViewModel() {
        // A null or empty reason list closes the screen with navigateUp, while a list of, say,
        // three reasons is handed to the adapter.
        viewModel.cancelReasons.observe(viewLifecycleOwner) { reasons ->
            reasons?.takeIf { it.isNotEmpty() }?.run {
                adapter.submit(reasons)
            } ?: findNavController().navigateUp()
        }
        // Only a true value reacts; null or false emissions are ignored.
        viewModel.cancelled.observe(viewLifecycleOwner) {
            if (it == true) {
                showErrorMessage()
            }
        }
        // launchWhenStarted suspends collection while the view is below STARTED, so bottom sheets
        // are shown only while the screen is visible.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getMaskedCallState().collect { model ->
                dialogCreator.show(
                    model, onNegativeClick = {
                        viewModel.releaseMaskedCall()
                    },
                    onPositiveClick = { type ->
                        viewModel.releaseMaskedCall()
                        if (type == "CONDITIONS_NOT_MET") {
                            viewModel.requestMaskedCall()
                        }
                        if (type == "CALL_CUSTOMER") {
                            viewModel.orderCancel(adapter.selected.id, "", "CONDITIONS_NOT_MET")
                        }
                    },
                    onIconClick = {
                        viewModel.releaseMaskedCall()
                    }
                )
            }
        }
    }

    /**
     * Despite the name, it only navigates to the order detail screen; it runs when cancelled emits
     * true.
     */
    private fun showErrorMessage() {
        navigate(OrderCancelFragmentDirections.actionToOrderDetail())
    }

    private fun setupOrderButtons() {
        binding?.run {
            // The status values 0 and 1 given here are what buttonListener receives, so the
            // secondary button confirms and the primary one dismisses.
            secondaryButton.setButtonStatus(OrderDetailRVItem.OrderButtonData(0, R.string.order_cancel_confirm))
            primaryButton.setButtonStatus(OrderDetailRVItem.OrderButtonData(1, R.string.order_cancel_dismiss))

            secondaryButton.setOnOrderButtonClickListener(buttonListener)
            primaryButton.setOnOrderButtonClickListener(buttonListener)
        }
    }

    private fun setupRecyclerView() {
        binding?.run {
            itemsList.layoutManager = LinearLayoutManager(requireContext())
            itemsList.adapter = adapter
        }
    }

    private val buttonListener = object : OrderButton.OnOrderButtonClickListener {
        override fun onClick(status: Int) {
            when (status) {
                0 -> {
                    // Other, call and primary reasons all open the cancel detail screen with the
                    // order and the selected reason, and nothing happens when orderData is null.
                    if (adapter.selected.isOtherReason()) {
                        binding?.root?.let {
                            val orderData = viewModel.orderData
                            if (orderData != null) {
                                Navigation.findNavController(it).navigate(
                                    OrderCancelFragmentDirections.actionToCancelDetail(
                                        orderData, adapter.selected
                                    )
                                )
                            }
                        }
                    } else if (adapter.selected.isCallReason()) {
                        binding?.root?.let {
                            val orderData = viewModel.orderData
                            if (orderData != null) {
                                Navigation.findNavController(it).navigate(
                                    OrderCancelFragmentDirections.actionToCancelDetail(
                                        orderData, adapter.selected
                                    )
                                )
                            }
                        }
                    } else if (adapter.selected.isPrimaryReason()) {
                        binding?.root?.let {
                            val orderData = viewModel.orderData
                            if (orderData != null) {
                                Navigation.findNavController(it).navigate(
                                    OrderCancelFragmentDirections.actionToCancelDetail(
                                        orderData, adapter.selected
                                    )
                                )
                            }
                        }
                    } else {
                        val selected = adapter.selected
                        // For example, a special-action reason on an order whose orderStatus is
                        // 500 opens the masked-call sheet, while the same reason at status 400, or
                        // any other reason, opens the confirmation popup.
                        if (selected.isSpecialAction() &&
                            viewModel.orderData?.orderStatus == 500
                        ) {
                            showMaskedCallBottomSheet(selected)
                        } else {
                            showCancellationPopup(selected)
                        }
                    }
                }

                // Dismiss just pops this screen without touching the view model.
                1 -> {
                    findNavController().navigateUp()
                }
            }
        }
    }

    private fun showCancellationPopup(reasonResponse: CancelReasonData) {
        MaterialDialog(requireContext()).show {
            title(
                text = String.format(
                    getString(R.string.cancel_reason_popup_title),
                    reasonResponse.text
                )
            )
            message(text = reasonResponse.message)
            // Both buttons set viewModel.enabled before anything else, and only the positive one
            // cancels, passing the note typed into the adapter and the "CALL_CUSTOMER" key.
            negativeButton(R.string.order_cancel_dismiss) {
                viewModel.enabled = false
            }
            positiveButton(R.string.cancel_reason_popup_confirm) {
                viewModel.enabled = true
                viewModel.orderCancel(reasonResponse.id, adapter.note, "CALL_CUSTOMER")
            }
        }
    }

    private fun showMaskedCallBottomSheet(reasonResponse: CancelReasonData) {
        // The sheet's positive action cancels with an empty note, while the negative one leaves
        // for order detail using orderId, which is null if orderData was never set.
        dialogCreator.show(
            BottomSheetModel(
                key = "CALL_CUSTOMER",
                title = resourceProvider.getString(R.string.masked_call_title),
                imageRes = R.drawable.ic_masked_call,
                message = resourceProvider.getString(R.string.masked_call_description),
                positiveButton = BottomSheetModel.Button(resourceProvider.getString(R.string.masked_call_primary_button)),
                negativeButton = BottomSheetModel.Button(
                    resourceProvider.getString(R.string.masked_call_secondary_button)
                )
            ),
            onPositiveClick = {
                viewModel.orderCancel(reasonResponse.id, "", "CALL_CUSTOMER")
            },
            onNegativeClick = {
                findNavController().navigateTo(
                    OrderNavigationDirections.actionToOrderDetailWithId(
                        viewModel.orderData?.orderId
                    )
                )
            }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderStatusChanged(orderStatusChangedEvent: OrderStatusChangedEvent) {
        Logger.debug("EventBus OrderStatusChangedEvent is triggered!")
        // The event's JSON is parsed again as an ArtisanOrder, and a null parse result is skipped
        // by the safe call.
        Gson().fromJson(
            orderStatusChangedEvent.jsonObject.toString(),
            ArtisanOrder::class.java
        )?.run {
            checkOrderStatusUpdate(this)
        }
    }

    private fun checkOrderStatusUpdate(order: ArtisanOrder) {
        // Only events for the order shown here count, and they are ignored while
        // viewModel.cancelling is true.
        if (order.id == viewModel.orderData?.orderId && !viewModel.cancelling) {
            // A null status counts as 0 and never triggers; for example "600" parses to 600 and
            // shows the dialog, while "550" does not because the check is strictly greater.
            if ((order.status?.toInt() ?: 0) > 550) {
                val materialDialog = MaterialDialog(requireContext())
                // Not cancelable, so the only way out is the button, which pops this screen.
                materialDialog.cancelable(false)
                materialDialog.title(R.string.order_status_changed_title)
                materialDialog.message(R.string.order_status_changed_message)
                materialDialog.positiveButton(R.string.order_status_changed_button) {
                    // The dialog can outlive the fragment, and findNavController on a fragment
                    // that is no longer added would throw, so the click does nothing then.
                    if (isAdded) {
                        findNavController().navigateUp()
                    }
                }
                materialDialog.show()
            }
        }
    }
}
