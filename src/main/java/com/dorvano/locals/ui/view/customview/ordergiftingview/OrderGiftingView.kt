/*
 * Shows up to two titled gift notes from OrderGiftingViewData, each in its own simple note view
 * inside the inflated SimpleNotesBinding layout.
 */
package com.dorvano.locals.ui.view.customview.ordergiftingview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.SimpleNotesBinding
import com.dorvano.locals.uimodule.components.base.BaseShimmerComponent
import app.note.SimpleNoteViewData
import order.gifting.OrderGiftingViewData
import resources.R

class OrderGiftingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : BaseShimmerComponent<OrderGiftingViewData, SimpleNotesBinding>(context, attrs, defStyleAttr) {

    override var shimmerLayoutId: Int? = null
    override var mViewBinding: SimpleNotesBinding =
            SimpleNotesBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each note that is present is passed with its own title string to its note view; a null note
     * sets that view to GONE. If mViewData is null, no view is touched.
     */
    override fun bindViews() {
        mViewBinding.apply {
            mViewData?.apply {
                secondNote?.apply {
                    mViewBinding.secondNote.setData(SimpleNoteViewData(context.getString(R.string.order_gifting_second_note_title), this))
                } ?: run { mViewBinding.secondNote.visibility = View.GONE }

                firstNote?.apply {
                    mViewBinding.firstNote.setData(SimpleNoteViewData(context.getString(R.string.order_gifting_first_note_title), this))
                }
                        ?: run { mViewBinding.firstNote.visibility = View.GONE }
            }
        }
    }
}
