/*
 * Routes a product selection: active products go straight to the caller's callback, while inactive
 * ones first open a bottom sheet that asks for confirmation. buildContent turns the product into
 * display strings. showDialog inflates the button-bar layout into a BottomSheetDialog and wires
 * its two buttons. onProductSelected chooses between the direct path and the sheet.
 */
package com.dorvano.locals.ui.dialog

import pritanix.PritaNixBottomSheetData
import android.content.Context
import android.view.LayoutInflater
import app.ext.formatDecimal
import app.ext.ifNotEmptyOrNull
import app.ui.binding.ButtonBarBinding
import com.dorvano.locals.R
import com.dorvano.locals.data.model.orderlist.response.PritaNix
import com.dorvano.locals.ui.view.customview.productimage.ProductImageView
import com.google.android.material.bottomsheet.BottomSheetDialog
import productimage.ProductImageData
import units.formatDecimalWithUnit

class InActivePritaNixBottomSheetDialogController(private val context: Context) {

    /**
     * Formats price and struck price with formatDecimal and prefixes each with the currency by
     * string concatenation. Only the first image of the product is kept, and the title and message
     * come from fixed string resources.
     */
    private fun buildContent(product: PritaNix): PritaNixBottomSheetData {
        val name = product.name?.tr

        // Weighted products show their formatted weight, others their short description
        val description = if (product.weight == null) {
            product.shortDescription?.tr
        } else {
            formatDecimalWithUnit(context, product.type, product.weight)
        }

        val price = product.price
            ?.formatDecimal()

        val oldPrice = product.struckPrice
            ?.formatDecimal()

        val image = product.images
            ?.firstOrNull()

        val title = product.currency + price

        val subtitle = product.currency + oldPrice

        return PritaNixBottomSheetData(
            image = image,
            name = name,
            description = description,
            quantity = product.count,
            price = title,
            struckPrice = subtitle,
            message = context.getString(R.string.in_active_alternative_product_bottom_sheet_message),
            title = context.getString(R.string.in_active_alternative_product_bottom_sheet_title)
        )
    }

    /**
     * The approve button passes the same product back through onProductSelected, and the dismiss
     * button calls onCancel. Both buttons close the sheet after their callback, and a null
     * callback just closes it.
     */
    private fun showDialog(content: PritaNixBottomSheetData, product: PritaNix, onProductSelected: ((PritaNix) -> Unit)?, onCancel: (() -> Unit)?) {
        val binding = ButtonBarBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.Base_Theme_DialogInAnimation)
        dialog.setContentView(binding.root)
        binding.footerBar.descriptionText.text = content.name
        binding.footerBar.imageText.text = content.description
        binding.footerBar.priceText.text = content.price
        binding.titleText.text = content.message
        binding.subtitleText.text = content.title
        // The image and the INACTIVE badge are set only when an image string exists, so otherwise
        // the product image view keeps its layout default.
        content.image.ifNotEmptyOrNull {
            val productImageData = ProductImageData(this)
            binding.footerBar.productImage.setData(productImageData)
            binding.footerBar.productImage.setBadge(ProductImageView.BadgeType.INACTIVE)
        }
        binding.rightButton.setButtonText(context.getString(R.string.in_active_alternative_product_bottom_sheet_approve))
        binding.rightButton.setOnClickListener {
            onProductSelected
                ?.invoke(product)

            dialog.dismiss()
        }

        binding.leftButton.setButtonText(context.getString(R.string.in_active_alternative_product_bottom_sheet_dismiss))
        binding.leftButton.setOnClickListener {
            onCancel?.invoke()
            dialog.dismiss()
        }
        dialog.show()
    }

    fun onProductSelected(
        data: PritaNix,
        onProductSelected: ((PritaNix) -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ) {
        // isActive is nullable, and only an explicit true skips the sheet, so both false and null
        // show it.
        if ((true == data.isActive)) {
            onProductSelected?.invoke(data)
        } else {
            val content = buildContent(data)
            showDialog(content, data, onProductSelected, onCancel)
        }
    }
}
