/*
 * Renders one order-list card from an OrderListItemExtensionData: paired label and value text
 * views, a delivery-type widget or plain text, up to three buttons and three progress bars.
 * setData is the single entry point and runs those steps in a fixed order; a null argument changes
 * nothing. The first button is always wired to detail, while the second and third slots get cancel
 * or approve roles by inspecting extButton2 and extButton3. Taps go to onClickListener, and in
 * timer mode a tick listener on progressSecond can hide the cancel slot while the card is shown.
 */
package com.dorvano.locals.ui.view.customview.orderlistextension

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorvano.locals.uimodule.components.customprogress.CustomProgress
import app.ui.binding.ProductCardBinding
import app.extensions.hide
import app.extensions.isNotEmptyString
import app.extensions.isVisible
import app.extensions.show
import app.orderlist.extension.OrderListItemExtensionData
import app.orderlist.extension.OrderListItemExtensionsContents
import app.orderlist.extension.OrderListItemExtensionsTexts
import resources.DrawableRes

class OrderListItemExtensionView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Two-argument form delegates with style 0, matching the primary constructor's defaults.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflated during construction, so every child view exists before the first setData call.
     */
    private val binding = ProductCardBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Compared with the remaining value of each progressSecond tick; 121 hides the timed cancel
     * slot, while 120 leaves it alone.
     */
    private val timerThreshold = 120

    /**
     * Callbacks take no arguments, so they do not say which order or button was tapped.
     */
    interface OrderItemListener {
        fun onDetail()
        fun onCancel()
        fun onApprove()
    }

    /**
     * Read at click time through a safe call, so it can be assigned after setData, and while it is
     * null taps do nothing.
     */
    var onClickListener: OrderItemListener? = null

    fun setData(extensionData: OrderListItemExtensionData?) {
        // Only the steps reached here update views; with null data the card keeps whatever a
        // previous call put in it.
        extensionData?.run {
            setTitles(extensionData.texts)
            setDeliveryInfo(extensionData.contents, extensionData.isTypeActive)
            setButtons(extensionData)
            setProgressBar(extensionData)
        }
    }


    /**
     * Each label key pairs with the same key of the contents: 11 goes to text2 and text1, 12 to
     * text4 and text3, 21 to text6 and text5, 22 to text8 and text7.
     */
    private fun setTitles(texts: OrderListItemExtensionsTexts?) {
        texts?.run {
            binding.text2.text = this.textExt11
            binding.text4.text = this.textExt12
            binding.text6.text = this.textExt21
            binding.text8.text = this.textExt22
        }
    }

    private fun setDeliveryInfo(contents: OrderListItemExtensionsContents?, isTypeActive: Boolean) {
        contents?.run {
            binding.text1.text = this.textExt11
            binding.text5.text = this.textExt21
            binding.text7.text = this.textExt22
            // The same isTypeActive flag also decides whether setButtons shows the second and
            // third slots.
            if (isTypeActive) {
                binding.deliveryType.show()
                binding.text3.hide()
                binding.deliveryType.setDeliveryType(this.deliveryType)
            } else {
                binding.deliveryType.hide()
                binding.text3.show()
                // The contents value for key 12 is shown only in this inactive case; when active,
                // the delivery-type widget takes its place.
                binding.text3.text = this.textExt12
            }
        }
    }

    private fun setButtons(extensionData: OrderListItemExtensionData) {
        binding.orderButton.apply {
            setText(extensionData.extButton1?.text)

            // A null extButton1 fails this check, so the detail button is hidden and its text set
            // to null.
            if (extensionData.extButton1?.isVisible == true) {
                show()
            } else {
                hide()
            }
            setOnClickListener {
                onClickListener?.onDetail()
            }
        }

        // Two passes follow: first a cancel role is placed on the second slot, or else the third;
        // then an approve role is placed on the third slot, or else the second. A slot that
        // neither pass matches keeps its earlier state.
        if (extensionData.isTypeActive) {


            // A null extButton2 yields a null type and falls through to the check on the third
            // slot.
            when (extensionData.extButton2?.buttonType) {
                ButtonType.BUTTON_CANCEL -> {
                    when (extensionData.orderCancelable) {
                        OrderCancelable.ORDER_CANCELABLE -> {

                            binding.orderButtonSecond.apply {
                                // The background is set every time because the same slot can hold
                                // the approve style from an earlier bind.
                                background = ContextCompat.getDrawable(context, DrawableRes.cancelBackground)
                                setText(extensionData.extButton2?.text)

                                if (extensionData.extButton2?.isVisible == true) {
                                    show()
                                } else {
                                    hide()
                                }
                                setOnClickListener {
                                    onClickListener?.onCancel()
                                }
                            }
                        }
                        OrderCancelable.ORDER_TIMER_CANCELABLE -> {
                            binding.orderButtonSecond.apply {
                                background = ContextCompat.getDrawable(context, DrawableRes.cancelBackground)
                                setText(extensionData.extButton2?.text)
                                if (extensionData.extButton2?.isVisible == true) {
                                    show()
                                } else {
                                    hide()
                                }
                                setOnClickListener {
                                    onClickListener?.onCancel()
                                }
                            }
                            // Hides the cancel button once the timer passes the threshold.
                            binding.progressSecond.setProgressListener(object : CustomProgress.ProgressListener {
                                override fun onTick(remaining: Long) {
                                    if (remaining > timerThreshold) {
                                        if (binding.orderButtonSecond.isVisible()) {
                                            binding.orderButtonSecond.hide()
                                        }
                                    }
                                }
                            })
                        }

                        else -> {
                            binding.orderButtonSecond.hide()
                        }
                    }
                }

                else -> {
                    // Reached only when the second slot is not a cancel button, so at most one
                    // slot gets the cancel role.
                    when (extensionData.extButton3?.buttonType) {
                        ButtonType.BUTTON_CANCEL -> {
                            when (extensionData.orderCancelable) {
                                OrderCancelable.ORDER_CANCELABLE -> {

                                    binding.orderButtonThird.apply {
                                        background = ContextCompat.getDrawable(context, DrawableRes.cancelBackground)
                                        setText(extensionData.extButton3?.text)
                                        if (extensionData.extButton3?.isVisible == true) {
                                            show()
                                        } else {
                                            hide()
                                        }
                                        setOnClickListener {
                                            onClickListener?.onCancel()
                                        }
                                    }
                                }
                                OrderCancelable.ORDER_TIMER_CANCELABLE -> {
                                    binding.orderButtonThird.apply {
                                        background = ContextCompat.getDrawable(context, DrawableRes.cancelBackground)
                                        setText(extensionData.extButton3?.text)
                                        if (extensionData.extButton3?.isVisible == true) {
                                            show()
                                        } else {
                                            hide()
                                        }
                                        setOnClickListener {
                                            onClickListener?.onCancel()
                                        }
                                    }
                                    // Hides the cancel button once the timer passes the threshold.
                                    binding.progressSecond.setProgressListener(object : CustomProgress.ProgressListener {
                                        override fun onTick(remaining: Long) {
                                            if (remaining > timerThreshold) {
                                                if (binding.orderButtonThird.isVisible()) {
                                                    binding.orderButtonThird.hide()
                                                }
                                            }
                                        }
                                    })
                                }

                                else -> {
                                    binding.orderButtonThird.hide()
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }


            // Runs after the cancel pass. For example, extButton2 as cancel and extButton3 as
            // approve gives cancel on the second slot and approve on the third.
            when (extensionData.extButton3?.buttonType) {
                ButtonType.BUTTON_APPROVE -> {
                    binding.orderButtonThird.apply {
                        background = ContextCompat.getDrawable(context, DrawableRes.approveBackground)
                        setText(extensionData.extButton3?.text)
                        // Approve needs three things to show: a non-null button, its visible flag
                        // and non-empty text. Cancel needs only the flag.
                        if (extensionData.extButton3 != null) {
                            if (extensionData.extButton3?.isVisible == true) {
                                if (extensionData.extButton3?.text.isNotEmptyString()) {
                                    show()
                                } else {
                                    hide()
                                }
                            } else {
                                hide()
                            }
                        } else {
                            hide()
                        }
                        setOnClickListener {
                            onClickListener?.onApprove()
                        }
                    }

                    // The right icon goes with the third slot; a null isGifting counts as false.
                    // The icon is set only on this branch.
                    binding.iconRight.visibility = if (extensionData.isGifting == true) View.VISIBLE else View.GONE
                }
                else -> {
                    // Checked only when extButton3 is not approve, so at most one slot gets the
                    // approve role.
                    when (extensionData.extButton2?.buttonType) {
                        ButtonType.BUTTON_APPROVE -> {
                            binding.orderButtonSecond.apply {
                                background = ContextCompat.getDrawable(context, DrawableRes.approveBackground)
                                setText(extensionData.extButton2?.text)

                                if (extensionData.extButton2 != null) {
                                    if (extensionData.extButton2?.isVisible == true) {
                                        if (extensionData.extButton2?.text.isNotEmptyString()) {
                                            show()
                                        } else {
                                            hide()
                                        }
                                    } else {
                                        hide()
                                    }
                                } else {
                                    hide()
                                }

                                setOnClickListener {
                                    onClickListener?.onApprove()
                                }
                            }
                            // The left icon goes with the second slot under the same isGifting
                            // rule as the right icon.
                            binding.iconLeft.visibility = if (extensionData.isGifting == true) View.VISIBLE else View.GONE
                        }
                        else -> {}
                    }
                }
            }

        } else {
            // In inactive mode both extra slots are hidden whatever their types, while the detail
            // button still follows extButton1.
            binding.orderButtonSecond.hide()
            binding.orderButtonThird.hide()
        }
    }

    /**
     * Each bar receives its own progress payload. progressSecond may also hold the cancel tick
     * listener that setButtons installed earlier in the same setData call.
     */
    private fun setProgressBar(extensionData: OrderListItemExtensionData) {
        binding.progressFirst.setData(extensionData.verifyProgress)
        binding.progressSecond.setData(extensionData.prepareProgress)
        binding.progressThird.setData(extensionData.totalProgress)
    }

}
