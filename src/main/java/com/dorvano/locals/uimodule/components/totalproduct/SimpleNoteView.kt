/*
 * Fills a title and a caption from SimpleNoteViewData, hiding either view whose value is null.
 * Null data changes nothing.
 */
package com.dorvano.locals.uimodule.components.totalproduct

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding3.CaptionSpannedBinding
import app.note.SimpleNoteViewData

class SimpleNoteView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private val binding = CaptionSpannedBinding.inflate(LayoutInflater.from(context), this)

    fun setData(data: SimpleNoteViewData?) {
        data?.let {
            // The setter lambda returns Unit, which is non-null, so the elvis branch runs only for
            // a null title; a present value sets text and leaves visibility as it is.
            it.title?.let { title -> binding.spannedText.text = title }
                ?: binding.spannedText.setVisibility(View.GONE)
            it.content?.let { content -> binding.captionView.text = content }
                ?: binding.captionView.setVisibility(View.GONE)
        }

    }


}
