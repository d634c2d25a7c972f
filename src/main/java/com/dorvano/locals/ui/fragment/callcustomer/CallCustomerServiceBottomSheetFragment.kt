/*
 * Shows a bottom sheet offering two phone lines: a customer service number paired with its code,
 * and a second support number paired with the order approval code. Arguments are read into
 * callData first, then initView fills both call items from it and bolds the code inside each
 * description. A call button goes through callCustomer, which checks for telephony, asks for
 * CALL_PHONE through PermissionX, and then either places the call or opens the dialer. Each button
 * also records an analytics event through this sheet's own view model. Order data is read from the
 * view model shared with the order detail navigation graph.
 */
package com.dorvano.locals.ui.fragment.callcustomer

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.ext.hide
import app.ext.show
import app.extensions.containsItem
import app.extensions.sanitizeText
import app.ui.binding.CallSummaryBinding
import app.base.BaseBottomSheetFragment
import app.callcustomer.CallCustomerServiceBottomSheetFragmentArgs as CallCustomerServiceFragmentArgs
import com.dorvano.locals.ui.fragment.detail.OrderDetailViewModel
import com.dorvano.locals.uimodule.components.callitemview.CallItemView
import res.R
import com.permissionx.guolindev.PermissionX

class CallCustomerServiceBottomSheetFragment: app.callcustomer.HiltCallCustomerBottomSheetFragment<CallCustomerServiceViewModel, CallSummaryBinding>() {

    /**
     * Null until readArguments runs, and stays null when no arguments are passed, in which case
     * initView builds nothing.
     */
    private var callData: CallCustomerServiceData? = null
    val viewModel: CallCustomerServiceViewModel by viewModels()
    /**
     * Scoped to the order_detail_graph navigation graph, so this is the same instance the other
     * destinations of that graph use, not one created for this sheet.
     */
    val orderDetailViewModel: OrderDetailViewModel by hiltNavGraphViewModels(R.id.order_detail_graph)

    override fun createBinding() = CallSummaryBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initView, which only fills the sheet when callData is set.
        readArguments()
        initView()
    }

    private fun readArguments() {
        arguments?.let { bundle -> callData = CallCustomerServiceFragmentArgs.fromBundle(bundle).callCustomerServiceData }
    }

    private fun initView() {
        callData?.let { data ->
            binding?.apply {
                iconView.setOnClickListener { dismiss() }
                titleText.show()
                topDivider.show()

                val firstTitle = getString(R.string.call_customer_service_desc, data.customerServiceCode)
                val firstTitleSpannableString = SpannableString(firstTitle).apply {
                    // When the code is null the span runs from 0 to 0, so nothing is bolded; for a
                    // description "call and enter 42" with code "42", start is 15 and the bold
                    // span ends at 17.
                    val start = data.customerServiceCode?.let { text -> firstTitle.indexOf(text) } ?: 0
                    setSpan(StyleSpan(Typeface.BOLD), start, (data.customerServiceCode?.length ?: 0) + start, 0)
                }
                firstCallItem.setData(
                    viewData = CallItemView.CallItemViewData(
                        titleText = getString(R.string.call_customer_service_title),
                        numberText = data.customerServiceNumber ?: "",
                        imageSource = R.drawable.ic_call,
                        descriptionText = firstTitleSpannableString,
                        callButtonAction = {
                            callCustomer(data.customerServiceNumber?.sanitizeText(true).orEmpty(), data.customerServiceCode.orEmpty())
                            viewModel.trackCalledWithAlternatives(orderDetailViewModel.getOrder()?.isExistPritaNix()?: false)
                        },
                        callButtonVisibility = true
                    )
                )
                firstCallItem.show()
                middleDivider.hide()

                val secondTitle = getString(R.string.call_locals_customer_service_desc, data.orderApproveCode)
                val secondTitleSpannableString = SpannableString(secondTitle).apply {
                    val start = secondTitle.indexOf(data.orderApproveCode)
                    setSpan(StyleSpan(Typeface.BOLD), start, data.orderApproveCode.length + start, 0)
                }
                secondCallItem.setData(
                    viewData = CallItemView.CallItemViewData(
                        titleText = getString(R.string.call_locals_customer_service_title),
                        numberText = data.localsCustomerServiceNumber,
                        descriptionText = secondTitleSpannableString,
                        callButtonAction = {
                            callCustomer(data.localsCustomerServiceNumber.sanitizeText(true), "")
                            viewModel.trackCalledSupport()
                        },
                        callButtonVisibility = true
                    )
                )
            }
        }
    }

    private fun callCustomer(number: String, customerServiceCode: String) {
        // Devices without telephony get a short toast, and no permission request or intent
        // follows.
        if (!requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            Toast.makeText(
                requireContext(),
                R.string.call_not_supported_text,
                Toast.LENGTH_SHORT,
            ).show()
            return
        }
        // explainReasonBeforeRequest shows the reason dialog before the system prompt; the request
        // callback then picks the intent by whether CALL_PHONE ended up in the granted list.
        PermissionX.init(this).permissions(Manifest.permission.CALL_PHONE)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.call_permission_text),
                    getString(R.string.positive_button_text),
                    getString(R.string.negative_button_text)
                )
            }
            .explainReasonBeforeRequest()
            .request { _, grantedList, _ ->
                if (grantedList.containsItem(Manifest.permission.CALL_PHONE)) {
                    // the comma makes the dialer pause before sending the code
                    Intent(Intent.ACTION_CALL)
                        .apply { data = Uri.parse(getString(R.string.tel_uri_prefix) + number + "," + customerServiceCode) }
                        .run(::startActivity)
                } else {
                    // Without the permission, ACTION_DIAL only opens the dialer with the number
                    // filled in, so the code is left off and the user places the call.
                    Intent(Intent.ACTION_DIAL)
                        .apply { data = Uri.parse(getString(R.string.tel_uri_prefix) + number) }
                        .run(::startActivity)
                }
            }
    }
}
