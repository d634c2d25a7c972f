/*
 * Adds a divider decoration built from a drawable resource, following the LinearLayoutManager's
 * orientation, and gives the last adapter item no offset.
 */
package app.ext

import android.graphics.Rect
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.content.res.AppCompatResources

fun RecyclerView.addDivider(@DrawableRes drawableRes: Int) {
    val lm = layoutManager
    // Any other layout manager, or none, gets no decoration and the call returns quietly.
    if (lm !is LinearLayoutManager) {
        return
    }

    val context = this.context
    val dividerItemDecoration = object : DividerItemDecoration(context, lm.orientation) {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // No divider after the last item
            if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                outRect.setEmpty()
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }
    // If the drawable cannot be loaded, DividerItemDecoration keeps its default theme divider.
    AppCompatResources.getDrawable(context, drawableRes)?.run { dividerItemDecoration.setDrawable(this) }

    addItemDecoration(dividerItemDecoration)
}
