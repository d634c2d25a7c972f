/*
 * Binds a list of order products to RecyclerView rows, filling each row's texts, image, badges and
 * buttons from one OrderProductData and letting rows whose price or quantity is editable be marked
 * as packaged. For those editable rows, bind and the row's button handlers feed a shared map of
 * packaged positions, and every change reports to the listener whether all editable products are
 * now packaged. Because bind itself syncs that map, onPackagedChanged fires on every rebind of an
 * editable row as well as on user taps. Image, package and add-again taps go to the listener with
 * the position captured at bind time.
 */
package com.dorvano.locals.ui.view.customview.orderproduct.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import checkmodel.CheckButtonData
import com.dorvano.locals.data.model.orderlist.data.OrderProductData
import com.dorvano.locals.ui.view.customview.productimage.ProductImageView
import app.ui.binding.ProductItemBinding
import app.ext.hasContent
import app.ext.show
import app.extensions.hide
import app.ext.ifNotEmptyOrNull
import app.extensions.isNotNullOrEmpty
import app.extensions.setVisible
import productimage.ProductImageData
import app.resids.StringIds
import java.math.BigDecimal

/**
 * getItemCount and onBindViewHolder both read mOrderProducts directly, so any change to that list
 * needs a matching notify call before the next layout.
 */
class OrderProductAdapter(private val mOrderProducts: ArrayList<OrderProductData>, private val listener: OrderProductActionListener?) : 
    RecyclerView.Adapter<OrderProductAdapter.ViewHolder>() {

    interface OrderProductActionListener {
        fun onAddAgainClick(orderProductData: OrderProductData, position: Int)

        fun onPackageClick(orderProductData: OrderProductData, position: Int)
        
        fun onImageClick(orderProductData: OrderProductData, position: Int)
        
        /**
         * allPackaged is true when the packaged map holds as many positions as there are editable
         * products in the whole list.
         */
        fun onPackagedChanged(isPackaged: Boolean, orderProductData: OrderProductData, allPackaged: Boolean)
    }

    /**
     * Keyed by adapter position and filled only through updatePackagedState, which is called only
     * for editable rows. An entry stays after its row scrolls off and is removed only when that
     * product is updated as not packaged.
     */
    private val packagedProducts = HashMap<Int, OrderProductData>()

    /**
     * With packaged left null, the product's current isPackaged flag is kept and only the map and
     * listener are brought in line with it. A non-null value is first written onto the list item
     * itself, so the new state survives rebinding.
     */
    private fun updatePackagedState(position: Int, data: OrderProductData, packaged: Boolean? = null) {
        packaged?.let {
            data.isPackaged = it
        }
        if (data.isPackaged) {
            packagedProducts[position] = data
        } else {
            packagedProducts.remove(position)
        }
        // allPackaged compares against the editable rows, so with 3 editable products it becomes
        // true only once 3 positions are in the map.
        listener?.onPackagedChanged(data.isPackaged, data, packagedProducts.size == mOrderProducts.count { it.isPriceEditable || it.isQuantityEditable })
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val orderProductData: OrderProductData = mOrderProducts[position]
        // Passes the position along so that click handlers and the packaged map all use the same
        // key.
        holder.bind(orderProductData, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mOrderProducts.size
    }

    inner class ViewHolder(private val binding: ProductItemBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(orderProductData: OrderProductData, position: Int){
            // The title is hidden when the note is empty, but its text (prefix plus note) is still
            // set.
            orderProductData.note.let { note ->
                binding.titleText.setVisible(note.isNotNullOrEmpty())
                binding.titleText.text = "${binding.root.context.resources.getString(StringIds.artisan_order_note_title)} $note"
            }
            // Inside the first block the barcodes are the receiver, so ["A", "B"] shows as "A, B";
            // with no barcodes the line is hidden.
            orderProductData.barcodes.ifNotEmptyOrNull({ 
                binding.subtitleText.show()
                binding.subtitleText.text = joinToString(", ")
            }, { 
                binding.subtitleText.hide()
            })
            // The click listener is cleared in the fallback so a recycled row doesn't open the
            // previous product's image.
            orderProductData.imageUrl.ifNotEmptyOrNull({ 
                binding.productImage.setData(ProductImageData(this))
                binding.productImage.setOnClickListener { 
                    listener?.onImageClick(orderProductData, position)
                }
            }, {
                binding.productImage.setData(ProductImageData(""))
                binding.productImage.setOnClickListener(null)
            })
            // The product name goes into oldPriceText and is blanked when missing, so a recycled
            // row keeps no stale name.
            orderProductData.productName.ifNotEmptyOrNull({ 
                binding.oldPriceText.text = this
            }, {
                binding.oldPriceText.text = ""
            })
            binding.descriptionText.setVisible(orderProductData.productAttributesText.hasContent())
            binding.descriptionText.text = orderProductData.productAttributesText
            binding.descriptionText.setVisible(orderProductData.productAttributesText.hasContent())
            binding.descriptionText.text = orderProductData.productAttributesText
            // With price "12.00", option "1 kg" gives "12.00 / kg", option "500 g" gives "12.00 /
            // 500 g" and a null option gives "12.00 / ".
            orderProductData.price.priceText.ifNotEmptyOrNull({
                val option = orderProductData.option ?: ""
                // A single-unit option such as "1 kg" is shown by its unit only
                val optionText = if (option.startsWith("1 ")) option.split(" ")[1] else option
                binding.countText.text = "$this / $optionText"
            }, {
                binding.countText.text = ""
            })
            orderProductData.vendorCode.ifNotEmptyOrNull({ 
                binding.statusText.show()
                binding.statusText.text = binding.root.context.resources.getString(StringIds.product_vendor_id_text, orderProductData.vendorCode)
            }, { 
                binding.statusText.hide()
            })
            // OR-ing the strike-through flag on each bind is harmless on a recycled view because
            // the flag is already set.
            binding.noteText.setVisible(orderProductData.struckPrice?.priceText.hasContent())
            binding.noteText.text = orderProductData.struckPrice?.priceText
            binding.noteText.paintFlags = binding.noteText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // "count" uses piece quantities; "gr" and every other type use total weights, with the
            // liter unit for anything not "gr". Quantity 3 against original 5 shows "3" in the
            // badge and a struck-through "5" beside it; equal values hide the struck text.
            if (orderProductData.type == "count") {
                val unit = binding.root.context.resources.getString(StringIds.product_type_count_title)
                binding.badgeText.text = "${orderProductData.quantity} $unit"
                binding.quantityText.text = "${orderProductData.originalQuantity} $unit"
                binding.quantityText.setVisible(orderProductData.quantity != orderProductData.originalQuantity)
            } else if (orderProductData.type == "gr") {
                val unit = binding.root.context.resources.getString(StringIds.product_type_gram_title)
                binding.badgeText.text = "${orderProductData.totalWeight} $unit"
                binding.quantityText.text = "${orderProductData.originalTotalWeight} $unit"
                binding.quantityText.setVisible(orderProductData.totalWeight != orderProductData.originalTotalWeight)
            } else {
                val unit = binding.root.context.resources.getString(StringIds.product_type_liter_title)
                binding.badgeText.text = "${orderProductData.totalWeight} $unit"
                binding.quantityText.text = "${orderProductData.originalTotalWeight} $unit"
                binding.quantityText.setVisible(orderProductData.totalWeight != orderProductData.originalTotalWeight)
            }
            binding.quantityText.paintFlags = binding.quantityText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            orderProductData.totalPrice.priceText.ifNotEmptyOrNull {
                binding.totalText.text = this
            }
            // A zero total marks the product as removed from the order
            if (BigDecimal.ZERO.compareTo(orderProductData.totalPrice.price) == 0) {
                binding.divider.show()
                binding.primaryButton.show()
                binding.checkButton.hide()
                binding.productImage.setBadge(ProductImageView.BadgeType.REMOVED)
                binding.productImage.setIsEnabled(false)
                // A removed editable product is forced to packaged so it still counts toward
                // allPackaged.
                if (orderProductData.isPriceEditable || orderProductData.isQuantityEditable) {
                    updatePackagedState(position, orderProductData, true)
                }
            } else {
                binding.divider.hide()
                binding.primaryButton.hide()
                binding.checkButton.show()
                binding.productImage.hideBadge()
                binding.productImage.setIsEnabled(true)
            }
            // Set after the removed/normal branch, so the alternative badge replaces REMOVED when
            // both apply.
            if (orderProductData.isAlternative) {
                binding.productImage.setBadge(ProductImageView.BadgeType.ALTERNATIVE)
            }
            // This hides primaryButton even if the removed branch above showed it, and leaves the
            // packaged map untouched for non-editable rows.
            if (!orderProductData.isPriceEditable && !orderProductData.isQuantityEditable) {
                binding.group.hide()
                binding.primaryButton.hide()
            } else {
                binding.group.show()
                // Re-syncs the map from the stored flag, which also notifies the listener on each
                // bind.
                updatePackagedState(position, orderProductData)
                // Toggling the check writes the new state to the product and disables
                // secondaryButton while it stays packaged.
                binding.checkButton.setButtonData(CheckButtonData(orderProductData.isPackaged, checkAction = { isPackaged ->
                    updatePackagedState(position, orderProductData, isPackaged)
                    binding.secondaryButton.setIsEnabled(!orderProductData.isPackaged)
                }))
                binding.secondaryButton.setIsEnabled(!orderProductData.isPackaged)
                binding.secondaryButton.setOnClickListener {
                    listener?.onPackageClick(orderProductData, position)
                }
                // Add-again un-packages the product first, so the listener receives it with
                // isPackaged false and allPackaged already recomputed.
                binding.primaryButton.setOnClickListener {
                    updatePackagedState(position, orderProductData, false)
                    listener?.onAddAgainClick(orderProductData, position)
                }
            }
            // When an etcCode exists, priceText shows it through a formatted string; otherwise the
            // view is hidden.
            orderProductData.etcCode.ifNotEmptyOrNull({ 
                binding.priceText.show()
                binding.priceText.text = binding.root.context.resources.getString(StringIds.product_etc_code_text, this)
            }, { 
                binding.priceText.hide()
            })
        }
    }
}
