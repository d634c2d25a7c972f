/*
 * Shows a full-screen dialog with a product's photo, name, vendor code, amount, price, struck
 * price and barcodes, plus an optional check button. Instances come only from Builder.build, and
 * the init block creates and shows the dialog at once, so building means displaying. createDialog
 * sets up the Dialog and its binding before bindView fills the views from OrderProductData. The
 * check button reports back through checkChanged.
 */
package com.dorvano.locals.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import app.extensions.hide
import app.extensions.isNotEmptyString
import app.extensions.orFalse
import app.ext.ifNotEmptyOrNull
import app.ext.setVisible
import app.ext.show
import app.ui.binding.PhotoPanelBinding
import com.bumptech.glide.Glide
import com.dorvano.locals.R
import com.dorvano.locals.data.model.orderlist.data.OrderProductData
import java.math.BigDecimal
import units.formatDecimalWithUnit
import units.formatWithUnit

class ProductFullScreenImageDialog private constructor(
        private val context: Context,
        private val productData: OrderProductData?,
        private val showCheckButton: Boolean?,
        private val isCheckButtonEnabled: Boolean?,
        private val checkChanged: ((Boolean) -> Unit)?
) {
    private lateinit var dialogView: Dialog
    private var binding: PhotoPanelBinding? = null

    /**
     * The steps run in order on the new Dialog. dialogView is assigned first because every later
     * step reads it, requestFeature comes before setContentView as Android requires, and bindView
     * runs last because it needs the inflated binding. Back presses and taps outside both close
     * the dialog.
     */
    private fun createDialog(): Dialog =
            Dialog(context, R.style.Base_Theme_FullDialog).also { dialogView = it }
                .also { binding = PhotoPanelBinding.inflate(LayoutInflater.from(dialogView.context)) }
                .also { dialogView.window?.requestFeature(Window.FEATURE_NO_TITLE) }
                .also { binding?.let { dialogView.setContentView(it.root) } }
                .also { dialogView.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE)) }
                .also { dialogView.window?.attributes?.windowAnimations = R.style.Base_Theme_PhotoViewDialogAnimation }
                .also { dialogView.setCancelable(true) }
                .also { dialogView.setCanceledOnTouchOutside(true) }
                .also { bindView() }

    @SuppressLint("SetTextI18n")
    private fun bindView() {
        binding?.run {
            // With a null productData none of the product views are filled, and only the close
            // button gets a listener.
            productData?.run {
                Glide.with(context).load(imageUrl).placeholder(R.drawable.placeholder).into(photoView)

                productName.ifNotEmptyOrNull(
                        {
                            titleText.text = productData.productName
                            titleText.show()
                        },
                        {
                            titleText.hide()
                        })

                vendorCode.ifNotEmptyOrNull({
                    footerText.text = context.getString(R.string.product_detail_dialog_footer_text, this)
                    footerText.show()
                }, {
                    footerText.hide()
                })

                // For the "count" type, the quantity is shown with its unit unless it is zero. A
                // null quantity also takes the first branch, because null != 0 is true. Other
                // types handle totalWeight the same way, and in both cases the short description
                // is the fallback, hidden when empty.
                if (productData.type == "count") {
                    if (productData.quantity?.toInt() != 0) {
                        descriptionText.text = formatWithUnit(context, productData.type, productData.quantity)
                        descriptionText.show()
                    } else {
                        if (productData.shortDescription.isNotEmptyString()) {
                            descriptionText.text = productData.shortDescription
                            descriptionText.show()
                        } else {
                            descriptionText.hide()
                        }
                    }
                } else {
                    // compareTo ignores scale, so a weight of 0.00 counts as zero and falls back
                    // to the short description.
                    if (productData.totalWeight?.compareTo(BigDecimal.ZERO) != 0) {
                        descriptionText.text = formatDecimalWithUnit(context, productData.type, productData.totalWeight)
                        descriptionText.show()
                    } else {
                        if (productData.shortDescription.isNotEmptyString()) {
                            descriptionText.text = productData.shortDescription
                            descriptionText.show()
                        } else {
                            descriptionText.hide()
                        }
                    }
                }

                productData.price.priceText.ifNotEmptyOrNull(
                        {
                            priceText.text = productData.price.priceText
                            // An option such as "1 kg" drops its leading count and becomes "kg",
                            // giving " / kg" after the price; any other option is shown whole.
                            var unitText = productData.option.orEmpty()
                            if (unitText.startsWith("1 ")) {
                                unitText = unitText.split(" ")[1]
                            }
                            if (unitText.isNotEmptyString()) {
                                valueText.text = " / $unitText"
                            }
                            priceText.show()
                            valueText.show()
                        },
                        { priceText.hide(); valueText.hide() })

                // The struck price is visible only when it has text, and it is always drawn with a
                // strike-through.
                labelText.setVisible(productData.struckPrice?.priceText.isNotEmptyString())
                labelText.text = productData.struckPrice?.priceText
                labelText.paintFlags = labelText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                // All barcodes are listed on one line, separated by commas; an empty list hides
                // the line.
                productData.barcodes.ifNotEmptyOrNull({
                    subtitleText.show()
                    subtitleText.text = joinToString(", ")
                }, {
                    subtitleText.hide()
                })

                // The check button appears only when the builder asked for it and the product
                // status is 500, and isCheckButtonEnabled decides whether it can be pressed.
                // Pressing it reports true through checkChanged and then closes the dialog.
                if (showCheckButton.orFalse() && productData.status == 500) {
                    primaryButton.setOnClickListener {
                        checkChanged?.invoke(true)
                        dialogView.dismiss()
                    }
                    primaryButton.show()
                    if (isCheckButtonEnabled.orFalse()) {
                        primaryButton.enable()
                    } else {
                        primaryButton.disable()
                    }
                } else {
                    primaryButton.hide()
                }
            }

            secondaryButton.setOnClickListener {
                dialogView.dismiss()
            }
        }
    }

    /**
     * The context is cast to Activity so the dialog is not shown over a finishing Activity. Any
     * exception thrown here, including a failed cast for a non-Activity context, is printed
     * instead of propagated.
     */
    private fun show() {
        try {
            if (!(context as Activity).isFinishing) {
                dialogView.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Property initializers run before this block, so binding starts as null and is inflated
     * inside createDialog before show.
     */
    init {
        createDialog()
        show()
    }

    /**
     * Collects options through chained setters that each return the builder. Both flags default to
     * false, and productData and checkChanged default to null, so an unconfigured build shows a
     * dialog without product details.
     */
    data class Builder(
            private var productData: OrderProductData? = null,
            private var showCheckButton: Boolean = false,
            private var isCheckButtonEnabled: Boolean = false,
            private var checkChanged: ((Boolean) -> Unit)? = null
    ) {
        fun setProductData(productData: OrderProductData) = apply { this.productData = productData }
        fun setShowCheckButton(showButton: Boolean) = apply { this.showCheckButton = showButton }
        fun setCheckButtonEnabled(isEnable: Boolean) = apply { this.isCheckButtonEnabled = isEnable }
        fun setCheckChanged(checkChanged: (Boolean) -> Unit) = apply { this.checkChanged = checkChanged }

        fun build(context: Context) = ProductFullScreenImageDialog(context, productData, showCheckButton, isCheckButtonEnabled, checkChanged)
    }
}
