/*
 * Shows the detail of one product. When the view is created, it asks DorsaTixViewModel to load the
 * product for the productId navigation argument, then observes productLiveData and binds each
 * emitted product into the image, price, name and barcode views. The toolbar's left action
 * navigates back. The price is built as a spannable with the currency amount in bold followed by
 * the product type's unit, and the barcodes are joined into one labelled line.
 */
package com.dorvano.locals.ui.detail

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.extranet.toolbar.ExtranetToolbarData
import app.dorsatix.HiltBaseFragment
import dorsatix.DorsaTixFragmentArgs
import app.ui.format.formatCurrency
import binding.ConstraintImageBinding
import coil.imageLoader
import coil.request.ImageRequest
import com.dorvano.locals.domain.model.ProductType
import com.dorvano.locals.domain.model.ProductUIModel
import com.dorvano.locals.uimodule.components.extranettoolbar.ExtranetToolbar
import java.util.Locale

class DorsaTixFragment: HiltBaseFragment<DorsaTixViewModel, ConstraintImageBinding>() {

    /**
     * The JvmName keeps the delegate's generated getter from clashing with the getViewModel
     * override on the JVM.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel: DorsaTixViewModel by viewModels()

    override fun getViewModel() = viewModel

    private val navArgs: DorsaTixFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fetchProductDetail(navArgs.productId)
        observeProductDetail()
    }

    override fun getToolbarConfig(): ExtranetToolbarData {
        val clickListener = object: ExtranetToolbar.ActionClickListener {
            override fun onClick() {
                findNavController().navigateUp()
            }
        }
        return ExtranetToolbarData(
            title = "Ürün Detayı",
            leftIconResourceId = -1,
            toolbarLeftIconClick = clickListener,
            showToolbarCenterIcon = false
        )
    }

    override fun createBinding(): ConstraintImageBinding {
        return ConstraintImageBinding.inflate(layoutInflater)
    }

    private fun observeProductDetail() {
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed. LiveData
        // also hands over its latest value on observe, so a product loaded before this call is
        // still bound.
        viewModel.productLiveData.observe(viewLifecycleOwner) {
            // bind it
            bindProduct(it)
        }
    }

    private fun bindProduct(model: ProductUIModel) {
        // Nothing is bound while the binding is null.
        binding?.let {
            val imageView = it.icon
            val url = model.mediaUrl
            val loader = imageView.context.imageLoader
            val request = ImageRequest.Builder(imageView.context)
                .data(url)
                .target(imageView)
                .build()
            // Coil loads the image asynchronously and sets it on the ImageView when it is done.
            loader.enqueue(request)

            val priceText = priceText(model.price, model.type)
            it.subtitle.text = priceText

            it.title.text = model.name

            // barcode text
            it.caption.text = barcodeText(model.barcodes.filterNotNull())
        }
    }

    /**
     * Example: ["A", "B"] becomes "Barkod: A, B, " and dropLast(2) trims the trailing separator to
     * give "Barkod: A, B". An empty list yields "Barkod".
     */
    private fun barcodeText(barcodes: List<String>): String {
        var mBarcodeText = "Barkod: "
        for (barcode in barcodes) {
            mBarcodeText += barcode + ", "
        }
        return mBarcodeText.dropLast(2)
    }

    private fun priceText(price: Double, type: ProductType): CharSequence {
        val currencySymbol = "₺"
        val currency = currencySymbol + formatCurrency(
            price, locale = Locale.getDefault(),
        )

        val spannableStringBuilder = SpannableStringBuilder()
        val boldFontStyleSpan = StyleSpan(Typeface.BOLD)
        // The builder is empty, so start is 0 and the bold span covers exactly the symbol and the
        // formatted amount. The space and unit appended after it stay regular.
        val start = spannableStringBuilder.length
        spannableStringBuilder.append(currency)
        spannableStringBuilder.setSpan(boldFontStyleSpan, start, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        return spannableStringBuilder.append(" ").append(type.unit)
    }

    companion object

}
