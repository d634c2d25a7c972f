/*
 * Runs the cancel step for a missing-product reason. It copies order and reason data from the
 * navigation arguments into the view model and fills a selectable product list whose selection
 * goes into every cancel request. Two footer buttons share one listener: one cancels, directly or
 * through a masked-call bottom sheet, and the other tracks the popup and goes back. The screen
 * follows the view model's cancel result and bottom-sheet events, and stays on EventBus from
 * onViewCreated to onDestroyView to react when the current order's status moves on.
 */
package com.dorvano.locals.ui.fragment.cancel.secondary

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import bottomsheetmodel.BottomSheetModel
import app.di2.HiltFragment
import app.cancel2.CancelFragmentArgs
import app.cancel2.CancelFragmentDirections
import app.cancelreason.CancelReasonAdapter
import app.extensions.navigateTo
import app.extensions.registerIfAbsent
import app.extensions.unregisterIfPresent
import app.extranet.toolbar.ExtranetToolbarData
import app.orderdetail.OrderDetailRVItem
import app.orders.OrderStatusChangedEvent
import app.resids.DrawableResources
import app.resids.StringIds
import app.resource.ResourceProvider
import app.ui.binding.OrderFooterBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrder
import com.dorvano.locals.ui.view.customview.orderbutton.OrderButton
import com.dorvano.locals.uimodule.dialog.BottomSheetDialogCreator
import com.google.gson.Gson
import logging2.Log2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.flow.collect

class MissingProductCancelFragment : HiltFragment<MissingProductCancelViewModel, OrderFooterBinding>() {
    /**
     * Declared lateinit, so it must be assigned before any bottom sheet is shown, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialogCreator: BottomSheetDialogCreator

    lateinit var resourceProvider: ResourceProvider

    /**
     * Starts empty and is filled in setupRecyclerView; its selected ids and names are read at the
     * moment each orderCancel call is made.
     */
    private val adapter = CancelReasonAdapter(ArrayList())

    /**
     * Both footer buttons use this listener; the ids 0 and 1 are the same numbers given to
     * OrderButtonData in setupButtons.
     */
    private val buttonClickListener = object : OrderButton.OnOrderButtonClickListener {
        override fun onClick(buttonId: Int) {
            when (buttonId) {
                0 -> {
                    with(viewModel) {
                        // A null reasonData counts as false, so the cancel goes straight to
                        // requestCancel; with the special action set and status 500 the sheet
                        // opens, with status 400 it does not.
                        val isCallLimitExceeded = reasonData?.isSpecialAction() ?: false
                        if (isCallLimitExceeded && orderData?.orderStatus == 500) {
                            showMaskedCallBottomSheet()
                        } else {
                            requestCancel()
                        }
                    }
                }
                1 -> {
                    viewModel.trackPopupViewed(orderCancelled = false)
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * The delegate is kept as a field so the property below can be declared with it.
     */
    private val viewModelDelegate = viewModels<MissingProductCancelViewModel>()
    /**
     * The getter is renamed because its default JVM name would clash with the overridden
     * getViewModel() below.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel: MissingProductCancelViewModel by viewModelDelegate

    override fun getViewModel() = viewModel

    override fun onDestroyView() {
        // Unregisters before super so no status events reach this fragment once its view is gone,
        // pairing with registerIfAbsent in onViewCreated.
        EventBus.getDefault().unregisterIfPresent(this)
        super.onDestroyView()
    }

    override fun createBinding(): OrderFooterBinding {
        return OrderFooterBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus.getDefault().registerIfAbsent(this)

        // read arguments
        readArguments()

        // observe view model
        observeViewModel()

        // setup buttons
        setupButtons()

        // setup order items
        setupRecyclerView()
    }

    override fun getToolbarConfig(): ExtranetToolbarData {
        return ExtranetToolbarData(
            title = resources.getString(StringIds.toolbarTitle),
            leftIconResourceId = -1,
            toolbarLeftIconClick = toolbarListener
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderStatusChanged(orderStatusChangedEvent: OrderStatusChangedEvent) {
        Log2.debug("EventBus OrderStatusChangedEvent is triggered!")
        // The event's JSON is serialized and parsed again into ArtisanOrder; a null parse result
        // is ignored.
        val order = Gson().fromJson(orderStatusChangedEvent.jsonObject.toString(), ArtisanOrder::class.java)
        if (order != null) {
            checkOrderStatusUpdate(order)
        }
    }

    // region Internal Functions
    private fun readArguments() {
        // requireArguments throws if the fragment has no arguments; both values are parsed from
        // this same bundle.
        val arguments = requireArguments()

        // cancel flow order data
        viewModel.orderData = CancelFragmentArgs.fromBundle(arguments).cancelOrderData

        // cancel flow reason data
        viewModel.reasonData = CancelFragmentArgs.fromBundle(arguments).cancelReasonData
    }

    private fun navigateToResult() {
        // Navigation goes through the binding's root view, and nothing happens when the binding is
        // null.
        val binding = binding as OrderFooterBinding?
        if (binding != null) {
            binding.root?.also {
                it.findNavController()
                    .navigate(CancelFragmentDirections.actionToOrderDetail())
            }
        }
    }

    private fun observeViewModel() {
        // Only true navigates; false or null results are ignored.
        viewModel.cancelResult.observe(viewLifecycleOwner) { cancelResult ->
            if (cancelResult == true) {
                navigateToResult()
            }
        }

        // for masked call
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getBottomSheetEvents().collect {
                // dismissMaskedCall runs for every positive click before the type is checked.
                dialogCreator.show(it, onNegativeClick = {
                    viewModel.dismissMaskedCall()
                }, onPositiveClick = { type ->
                    viewModel.dismissMaskedCall()
                    if (type == "CONDITIONS_NOT_MET") {
                        // The sheet's type decides the follow-up: CONDITIONS_NOT_MET confirms the
                        // masked call, while CALL_CUSTOMER cancels the order with popupType
                        // "CONDITIONS_NOT_MET".
                        viewModel.confirmMaskedCall()
                    }
                    if (type == "CALL_CUSTOMER") {
                        with(viewModel) {
                            orderCancel(cancelReasonId = reasonData?.id, note = "", popupType = "CONDITIONS_NOT_MET", missingProductIds = adapter.getSelectedIdList(), missingProductNames = adapter.getSelectedNameList())
                        }
                    }
                }, onIconClick = {
                    viewModel.dismissMaskedCall()
                })
            }
        }
    }

    private fun requestCancel() {
        // Tracks the popup with orderCancelled = true before the cancel request is made;
        // reasonData?.id may be passed as null.
        viewModel.trackPopupViewed(true)
        with(viewModel) {
            orderCancel(cancelReasonId = reasonData?.id, note = "", popupType = "CALL_CUSTOMER", missingProductIds = adapter.getSelectedIdList(), missingProductNames = adapter.getSelectedNameList())
        }
    }

    private fun setupButtons() {
        // The secondary button gets id 0 and the cancel text, while the primary gets id 1 and the
        // back text.
        val binding = binding as OrderFooterBinding?
        if (binding != null) {
            // set buttons style
            binding.secondaryButton.setButtonStatus(
                OrderDetailRVItem.OrderButtonData(
                    0, StringIds.cancelButtonText
                )
            )

            binding.primaryButton.setButtonStatus(
                OrderDetailRVItem.OrderButtonData(
                    1, StringIds.backButtonText
                )
            )

            // set click listeners
            binding.secondaryButton.setOnOrderButtonClickListener(buttonClickListener)
            binding.primaryButton.setOnOrderButtonClickListener(buttonClickListener)
        }
    }

    private fun setupRecyclerView() {
        val binding = binding as OrderFooterBinding?
        if (binding != null) {
            binding.itemsList.apply {
                layoutManager = LinearLayoutManager(requireContext())
                // The qualifier is needed because, inside apply, a bare adapter would refer to the
                // RecyclerView's own adapter property.
                adapter = this@MissingProductCancelFragment.adapter
            }

            // When getProductItems returns null, the list stays empty and no note is set.
            viewModel.getProductItems()?.let {
                adapter.setReasons(it)
                adapter.setNote(viewModel.reasonData?.message)
            }
        }
    }

    private fun showMaskedCallBottomSheet() {
        // The key "CALL_CUSTOMER" marks this sheet. Its negative button sends the same cancel as
        // requestCancel but without tracking the popup; its positive button opens order detail for
        // the current order id.
        dialogCreator.show(
            BottomSheetModel(
                key = "CALL_CUSTOMER",
                title = resourceProvider.getString(StringIds.maskedCallTitle),
                imageRes = DrawableResources.icon,
                message = resourceProvider.getString(StringIds.maskedCallExplanation),
                negativeButton = BottomSheetModel.Button(text = resourceProvider.getString(StringIds.maskedCallLeftButton)),
                positiveButton = BottomSheetModel.Button(text = resourceProvider.getString(StringIds.maskedCallRightButton))
            ),

            onNegativeClick = {
                with(viewModel) {
                    orderCancel(cancelReasonId = reasonData?.id, note = "", popupType = "CALL_CUSTOMER", missingProductIds = adapter.getSelectedIdList(), missingProductNames = adapter.getSelectedNameList())
                }
            },

            onPositiveClick = {
                findNavController().navigateTo(
                    CancelFragmentDirections.actionToOrderDetailWithId(viewModel.orderData?.orderId)
                )
            }
        )
    }

    private fun checkOrderStatusUpdate(order: ArtisanOrder) {
        // Events for other orders, or those that arrive while the view model is inProgress, are
        // skipped.
        if (order.id == viewModel.orderData?.orderId && !viewModel.inProgress) {
            val status = order.status
            // Only statuses above 550 react, so 600 opens the dialog and 550 does not.
            if (status != null && status.toInt() > 550) {
                // The dialog cannot be cancelled, so leaving it means pressing the button, which
                // navigates up once the lifecycle is at least CREATED.
                val materialDialog = MaterialDialog(requireContext())
                    .cancelable(false)
                    .title(StringIds.orderStatusChangedTitle)
                    .message(StringIds.orderStatusChangedMessage)
                    .positiveButton(StringIds.orderStatusChangedButton) {
                        lifecycleScope.launchWhenCreated {
                            findNavController().navigateUp()
                        }
                    }
                materialDialog.show()
            }
        }
    }
    // endregion
}
