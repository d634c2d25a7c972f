/*
 * Wraps a bottom sheet that lists string pairs, highlights one and confirms the choice with a
 * button. The constructor inflates and configures the sheet, and the setters only store fields.
 * show runs the caller's configuration lambda before populateViews reads those fields once and
 * opens the sheet. selectedIndex is shared by the adapter's selection callback and the button's
 * click.
 */
package com.dorvano.locals.uimodule.components.bottomsheetdialogs

import adapter.SelectorItemAdapter
import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.BottomSheetSelectorBinding
import com.dorvano.locals.uimodule.common.extension.contextScreenDpRect
import com.dorvano.locals.uimodule.common.extension.dpToPx
import com.google.android.material.bottomsheet.BottomSheetDialog
import models.GeneralButtonData
import style.StyleResources

class BottomSheetSelectorDialog(context: Context) {

    private val dialog = BottomSheetDialog(
        context, StyleResources.STYLE_BOTTOM_SHEET_SLIDE
    )

    private lateinit var mViewBinding: BottomSheetSelectorBinding

    /**
     * Half the real display height in dp, used as the upper bound for the list height.
     */
    private val halfScreenHeight = context.contextScreenDpRect().bottom * 0.5

    private var title: String? = null
    private var textColor: Int? = null
    /**
     * Stays NO_POSITION (-1) until setItems finds a match or the user taps an item.
     */
    private var selectedIndex = RecyclerView.NO_POSITION
    private var items: List<Pair<String, String>>? = null
    private var buttonText: String? = null
    private var onItemSelected: ((Int) -> Unit)? = null
    private var onButtonClicked: ((Int, String) -> Unit)? = null

    init {
        initDialog()
    }

    /**
     * Runs from init, so mViewBinding is assigned before any other method can touch it.
     */
    private fun initDialog() = dialog.apply {
        mViewBinding = BottomSheetSelectorBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        behavior.skipCollapsed = true
        behavior.state = 3
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setItems(data: List<Pair<String, String>>, selectedItem: String? = null) {
        this.items = data
        // Matches on the pair's first value (its key). The result is NO_POSITION (-1) when
        // selectedItem is null or absent.
        selectedIndex = data.indexOfFirst { item -> item.first == selectedItem }
    }

    fun setButton(text: String, onButtonClicked: (Int, String) -> Unit) {
        this.buttonText = text
        this.onButtonClicked = onButtonClicked
    }

    fun setTextColor(@ColorRes color: Int?) {
        this.textColor = color
    }

    private fun dismiss() = dialog.dismiss()

    /**
     * Must run after the setters, because it reads their fields only here. textColor is a color
     * resource id resolved through the view's context.
     */
    private fun populateViews() = mViewBinding.apply {
        tvTitle.text = title
        textColor?.apply {
            tvTitle.setTextColor(ContextCompat.getColor(mViewBinding.root.context, this))
        }
        // The button starts disabled and is enabled once an index is selected. Its click passes
        // the index and the pair's first value (its key).
        btnOk.apply {
            setButtonData(
                GeneralButtonData(
                    text = buttonText,
                    enabled = false,
                    clickAction = {
                        onButtonClicked?.invoke(selectedIndex, items?.get(selectedIndex)?.first.orEmpty())
                        dismiss()
                    }
                )
            )
        }
        // With no items set, the list gets no adapter and keeps its layout height.
        rvSelectorDialog.apply {
            items?.also { dataItems ->
                updateRecyclerHeight(this, dataItems.size)
                if (selectedIndex != RecyclerView.NO_POSITION) {
                    btnOk.enable()
                }
                adapter = SelectorItemAdapter(
                    dataItems, selectedIndex, { selected ->
                        selectedIndex = selected
                        btnOk.enable()
                        onItemSelected?.invoke(selected)
                    }
                )
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                scrollToPosition(selectedIndex)
            }
        }
    }

    /**
     * Allows 50 dp per row, capped at half the screen: 4 rows give 200 dp, while 12 rows give 600
     * dp, which on an 800 dp screen is capped to 400 dp before converting to pixels.
     */
    private fun updateRecyclerHeight(view: RecyclerView, itemCount: Int) {
        view.layoutParams.also { params ->
            val itemsHeight = itemCount * 50
            val height: Number = if (itemsHeight > halfScreenHeight) halfScreenHeight else itemsHeight
            params.height = height.dpToPx()
        }
    }

    private fun showDialog() {
        populateViews()
        dialog.show()
        dialog.behavior.isDraggable = true
    }

    companion object

    /**
     * The lambda runs with this dialog as receiver, so setters called in it are stored before the
     * views are populated. It returns the same instance.
     */
    fun show(func: BottomSheetSelectorDialog.() -> Unit): BottomSheetSelectorDialog {
        func(this)
        showDialog()
        return this@BottomSheetSelectorDialog
    }
}
