/*
 * Shows products as list rows, each with a title, a barcode line, an image, an active switch and
 * an editable price field. Each row holder binds one ProductUIModel and reports icon taps, switch
 * changes and accepted prices through three nullable callbacks that the host sets. A typed price
 * goes through onDone, which either forwards it or restores the last accepted value. Focus changes
 * swap the row background and pause or resume layout of the parent RecyclerView. The host pushes
 * changes back with updateProductPrice and setProductChecked.
 */
package com.dorvano.locals.ui.menu.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import binding.SwitchFormBinding
import coil.load
import com.dorvano.locals.domain.model.ProductUIModel
import com.dorvano.locals.uimodule.components.customswitch.CustomSwitch
import app.extensions.hideKeyboard
import app.extensions.isNotEmptyString
import app.ui.format.moveCursorBeforeComma
import app.ui.format.parseTextValue
import app.ui.format.setFormattedValue
import app.ui.format.setOnDoneAction
import app.ui.format.setupDecimalField
import app.ui.format.setupNumericField
import theme.Colors

class MenuAdapter : ListAdapter<ProductUIModel, MenuAdapter.MenuProductViewHolder>(DIFF_CALLBACK) {

    /**
     * Called with the row's product when its icon is tapped; while null, taps do nothing.
     */
    var productClickCallback: ((ProductUIModel) -> Unit)? = null
    /**
     * Receives a price only after onDone has parsed it and found it above zero.
     */
    var priceChangeCallback: ((ProductUIModel, Double) -> Unit)? = null
    /**
     * Called before the product's isActive is changed in place, so the callback still sees the old
     * state on the object.
     */
    var switchCallback: ((ProductUIModel, Boolean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuProductViewHolder {
        val binding = SwitchFormBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MenuProductViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    /**
     * Finds the product by equality and builds a new list in which only that element is replaced
     * by a copy with the new price. For example, if the product at index 2 costs 10.0 and newPrice
     * is 12.5, only element 2 becomes a copy priced 12.5.
     */
    fun updateProductPrice(product: ProductUIModel, newPrice: Double) {
        val position = currentList.indexOf(product)
        val updatedList = currentList.mapIndexed { index, item ->
            if (position == index) {
                item.copy(price = newPrice)
            } else item
        }
        // The commit callback runs once the new list is in place, so the change notice and its
        // payload match the new list.
        submitList(updatedList) {
            notifyItemChanged(position, product.copy(price = newPrice))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setProductChecked(product: ProductUIModel, checked: Boolean) {
        // isActive is changed on the shared list object rather than on a copy, so a list diff
        // would find no change; notifyItemChanged makes the row bind again. If the product is not
        // in the list, every row is redrawn instead.
        val position = currentList.indexOf(product)
        if (position != -1) {
            currentList[position].isActive = checked
            notifyItemChanged(position, currentList[position])
        } else {
            notifyDataSetChanged()
        }
    }

    inner class MenuProductViewHolder(
        private val binding: SwitchFormBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set to true only when onDone accepts a positive price, and cleared when the field gains
         * focus; on focus loss it decides whether lastPrice is written back.
         */
        private var priceValid: Boolean = false
        /**
         * Last accepted price, reset to the product's price on every bind.
         */
        private var lastPrice: Double = 0.0

        fun bind(product: ProductUIModel) = binding.run {
            icon.setOnClickListener { productClickCallback?.invoke(product) }
            title.text = product.name
            // The first barcode takes precedence, then etcCode; if neither is present the line is
            // hidden and its text is empty.
            val titleStr = when {
                product.barcodes.isNotEmpty() -> {
                    description.isVisible = true
                    "Barkod: ${product.barcodes.firstOrNull()}"
                }
                else -> if (product.etcCode.isNotEmptyString()) {
                    description.isVisible = true
                    "Barkod: ${product.etcCode}"
                } else {
                    description.isVisible = false
                    ""
                }
            }

            description.text = titleStr
            // The saved state is applied before this row's listener is attached below.
            toggleSwitch.setCheckedWithoutListener(product.isActive)
            toggleSwitch.setOnCheckedListener(object : CustomSwitch.CheckedListener {
                override fun onChecked(isChecked: Boolean) {
                    switchCallback?.invoke(product, isChecked)
                    product.isActive = isChecked
                }
            })
            toggleSwitch.setShowText(false)
            icon.load(product.mediaUrl)
            text.text = "/ ${product.type.unit}"
            lastPrice = product.price

            // Samsung devices get the numeric field setup and all others the decimal setup; both
            // start from the product's price.
            if (Build.MANUFACTURER == "samsung") {
                setupNumericField(editText, product.price)
            } else {
                setupDecimalField(editText, product.price)
            }

            setOnDoneAction(binding.editText) {
                onDone(product)
            }

            attachFocusListener()
        }

        private fun dismissFocus() {
            binding.editText.clearFocus()
            binding.root.clearFocus()
            binding.root.hideKeyboard()
        }

        // A missing or non-positive price restores the last accepted value
        private fun onDone(item: ProductUIModel) {
            // Null means no number could be read, which is handled the same way as zero or a
            // negative price. For example, 15.5 is accepted and forwarded, while 0 puts lastPrice
            // back in the field.
            val inputPrice = parseTextValue(binding.editText)
            if (inputPrice != null) {
                if (inputPrice > 0) {
                    lastPrice = inputPrice
                    priceChangeCallback?.invoke(item, inputPrice)
                    setFormattedValue(binding.editText, inputPrice)
                    priceValid = true
                    dismissFocus()
                } else {
                    priceValid = false
                    setFormattedValue(binding.editText, lastPrice)
                    dismissFocus()
                }
            } else {
                priceValid = false
                setFormattedValue(binding.editText, lastPrice)
                dismissFocus()
            }
        }

        /**
         * Runs when the field loses focus and undoes what resetRowBackground set up. The cast
         * throws if the row has no RecyclerView parent, so that case is caught and only logged.
         */
        private fun highlightRow() {
            try {
                (binding.root.parent as RecyclerView).suppressLayout(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.root.background = ColorDrawable(
                androidx.core.content.ContextCompat.getColor(binding.root.context, Colors.rowBackground)
            )
            binding.root.hideKeyboard()
        }

        private fun resetRowBackground() {
            // Keep the list from relayouting while the price is being edited
            try {
                (binding.root.parent as RecyclerView).suppressLayout(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.root.background = ColorDrawable(
                androidx.core.content.ContextCompat.getColor(binding.root.context, Colors.rowBackgroundFocused)
            )
            // Cleared so that leaving the field without confirming the price brings back
            // lastPrice.
            priceValid = false
        }

        private fun attachFocusListener() {
            binding.editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    resetRowBackground()
                    // Posted so that the cursor is placed after the focus event has been handled.
                    binding.editText.post {
                        moveCursorBeforeComma(binding.editText)
                        val commaIndex = binding.editText.text.indexOf(',')
                        binding.editText.setSelection(commaIndex)
                    }
                } else {
                    // Text that was never confirmed with the done action is replaced by the last
                    // accepted price.
                    if (priceValid) highlightRow()
                    else {
                        setFormattedValue(binding.editText, lastPrice)
                        highlightRow()
                    }
                }
            }
        }

        /**
         * Returns null when the holder has no adapter position, for example while its row is being
         * removed.
         */
        fun getBoundItem(): ProductUIModel? = if (bindingAdapterPosition > -1) getItem(bindingAdapterPosition) else null
    }

    companion object {

        /**
         * Rows are matched by id and compared in full by equality, so a changed price counts as
         * new content for the same row.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProductUIModel>() {
            override fun areContentsTheSame(oldItem: ProductUIModel, newItem: ProductUIModel): Boolean =
                    oldItem == newItem

            override fun areItemsTheSame(oldItem: ProductUIModel, newItem: ProductUIModel): Boolean =
                oldItem.id == newItem.id
        }
    }
}
