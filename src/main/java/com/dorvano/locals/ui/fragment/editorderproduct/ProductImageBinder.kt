/*
 * Shows the product image from a URL and, when the image is tapped, opens a full-screen image
 * dialog for the same product.
 */
package com.dorvano.locals.ui.fragment.editorderproduct

import android.view.View
import app.ui.binding.OrderProductBinding
import com.dorvano.locals.data.model.orderlist.data.OrderProductData
import com.dorvano.locals.ui.dialog.ProductFullScreenImageDialog
import productimage.ProductImageData

internal class ProductImageBinder(
    private val binding: OrderProductBinding,
    private val product: OrderProductData,
    private val fragment: EditOrderProductFragment) : (String) -> Unit {

    override fun invoke(imageUrl: String) {
        binding.productImage.setData(ProductImageData(imageUrl))
        binding.productImage.setOnClickListener {
            showFullScreenImage(product, fragment, it)
        }
    }

    private fun showFullScreenImage(product: OrderProductData, fragment: EditOrderProductFragment, view: View) {
        // The dialog gets the product data rather than the URL, and it is built for the fragment's
        // hosting activity.
        val builder = ProductFullScreenImageDialog.Builder().setProductData(product)
        builder.build(fragment.requireActivity())
    }
}
