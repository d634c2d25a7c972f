/*
 * Builds a Material BottomSheetDialog from a BottomSheetModel and shows it; show is the entry
 * point and ignores a null model. create fills the title, message, image, two optional buttons and
 * a list of action views made by the factory. Clicks on the icon, positive button or negative
 * button run the matching callback and then dismiss the dialog. The icon and positive callbacks
 * receive model.key, and the negative one receives nothing.
 */
package com.dorvano.locals.uimodule.dialog

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.text.HtmlCompat
import app.ext.hide
import app.ext.ifNotEmptyOrNull
import app.ext.ifNotNullOrElse
import app.ext.setImageOrHide
import app.ext.show
import app.ext.stripHtmlTag
import ui.bottomsheet.BottomSheetAction
import bottomsheetmodel.BottomSheetModel
import x9.BottomSheetViewFactory
import models.GeneralButtonData
import com.dorvano.locals.uimodule.common.extension.dpToPxScaled
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding3.BottomSheetDialogBinding as DualButtonBinding
import resources.R

class BottomSheetDialogCreator(
    private val context: Context,
    private val viewFactory: BottomSheetViewFactory
) {

    private fun create(
        model: BottomSheetModel,
        onNegativeClick: (() -> Unit)?,
        onPositiveClick: ((String) -> Unit)?,
        onIconClick: ((String) -> Unit)?
    ): BottomSheetDialog {
        // Inflated with no parent because the dialog itself becomes the container.
        val viewBinding = DualButtonBinding.inflate(LayoutInflater.from(context), null, false)

        val bottomSheetDialog = BottomSheetDialog(context, R.style.Theme_App_BottomSheetDialog)
        bottomSheetDialog.setContentView(viewBinding.root)
        bottomSheetDialog.setCancelable(model.isCancelable)

        viewBinding.subtitleView.text = model.title
        viewBinding.rightIcon.setOnClickListener {
            onIconClick?.invoke(model.key)
            bottomSheetDialog.dismiss()
        }

        // A null message skips this block, so textMessage keeps its layout state; otherwise tags
        // are stripped before parsing with FROM_HTML_MODE_LEGACY.
        model.message?.let {
            it.ifNotEmptyOrNull(
                {
                    viewBinding.textMessage.text = SpannableString(HtmlCompat.fromHtml(stripHtmlTag(this), HtmlCompat.FROM_HTML_MODE_LEGACY))
                },
                {
                    viewBinding.textMessage.hide()
                }
            )
        }

        viewBinding.imageBottomSheet.setImageOrHide((model.imageRes))

        // A missing button is hidden rather than left with layout defaults.
        model.positiveButton.ifNotNullOrElse({
            let { button ->
                viewBinding.buttonPositive.setButtonData(GeneralButtonData(startIcon = button.iconRes, text = button.text))
                viewBinding.buttonPositive.setOnClickListener {
                    onPositiveClick?.invoke(model.key)
                    bottomSheetDialog.dismiss()
                }
            }
        }, {
            viewBinding.buttonPositive.hide()
        })

        model.negativeButton.ifNotNullOrElse({
            let { button ->
                viewBinding.buttonNegative.setButtonData(GeneralButtonData(startIcon = button.iconRes, text = button.text))
                viewBinding.buttonNegative.setOnClickListener {
                    onNegativeClick?.invoke()
                    bottomSheetDialog.dismiss()
                }
            }
        }, {
            viewBinding.buttonNegative.hide()
        })

        // The container is shown only when at least one action exists.
        if (model.actions.isEmpty()) {
            viewBinding.linearActionsRoot.hide()
        } else {
            viewBinding.linearActionsRoot.show()
        }

        model.actions.forEachIndexed { i, action: BottomSheetAction ->
            val padding = when (i) {
                0 -> context.dpToPxScaled(0.0f)
                else -> context.dpToPxScaled(5.0f)
            }

            // A null view from the factory adds nothing, but the index still advances, so if the
            // first view is null the next one still gets 5 dp.
            viewFactory.createView(action)?.let {
                val params = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // toInt truncates the scaled pixel value.
                params.topMargin = padding.toInt()
                viewBinding.linearActionsRoot.addView(it, params)
            }
        }

        return bottomSheetDialog
    }

    fun show(model: BottomSheetModel?, onNegativeClick: (() -> Unit)? = null, onPositiveClick: ((String) -> Unit)? = null, onIconClick: ((String) -> Unit)? = null) {
        if (model == null) {
            return
        }

        // Each call inflates and shows a fresh dialog; nothing is reused.
        create(model, onNegativeClick, onPositiveClick, onIconClick).show()
    }
}
