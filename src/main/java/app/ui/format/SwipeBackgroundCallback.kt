/*
 * Draws a colored background and an icon behind a RecyclerView row while it is being swiped, and
 * passes finished swipes to a caller-supplied action. attachTo builds the callback with left-only
 * drag and swipe directions and attaches it through ItemTouchHelper. ItemTouchHelper then calls
 * onChildDraw for each frame of the gesture and onSwiped once the row is dismissed. Both drawables
 * are loaded once per callback, and each onChildDraw call only resets their bounds before drawing.
 */
package app.ui.format

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min
import resources.ColorIds
import resources.DrawableIds

/**
 * backgroundColor and iconRes are resource ids, resolved through ContextCompat in the field
 * initializers.
 */
class SwipeBackgroundCallback(
        context: Context,
        backgroundColor: Int,
        iconRes: Int,
        dragDirs: Int,
        swipeDirs: Int,
        private var swipeAction: ((RecyclerView.ViewHolder, Int) -> Any)?
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {
    private val deleteIcon: Drawable? = ContextCompat.getDrawable(context, iconRes)
    private val background: ColorDrawable =
            ColorDrawable(ContextCompat.getColor(context, backgroundColor))

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // With a null action, a swipe completes without calling back.
        swipeAction?.invoke(viewHolder, direction)
    }

    /**
     * Accepts every move without changing the adapter.
     */
    override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
    ): Boolean = true

    override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
    ) {
        // The item moves at most a third of its width
        super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                if (dX > 0) min(-dX, (viewHolder.itemView.width / 3).toFloat())
                else max(dX, (viewHolder.itemView.width * -1 / 3).toFloat()),
                dY,
                actionState,
                isCurrentlyActive,
        )
        val item = viewHolder.itemView
        // The vertical gap that centers the icon is reused as its horizontal inset, so the icon
        // sits as far from the swiped edge as from the top. A 120-pixel row with a 48-pixel icon
        // gives an inset of 36.
        val delta = (item.height - deleteIcon!!.intrinsicHeight) / 2
        val top = (item.top + (item.height - deleteIcon.intrinsicHeight) / 2)
        val bottom = top + deleteIcon.intrinsicHeight
        when {
            // On a right swipe, the icon sits at the left edge and the background runs from the
            // row's left edge to 25 pixels past the offset.
            dX > 0 -> {
                val left = item.left + delta
                val right = left + deleteIcon.intrinsicWidth
                deleteIcon.setBounds(left, top, right, bottom)
                background.setBounds(
                        item.left,
                        item.top,
                        item.left + dX.toInt() + 25,
                        item.bottom
                )
            }
            // On a left swipe, the icon is inset from the right edge and the background runs from
            // 25 pixels before the offset to the right edge.
            dX < 0 -> {
                val left = item.right - delta - deleteIcon.intrinsicWidth
                val right = item.right - delta
                deleteIcon.setBounds(left, top, right, bottom)
                background.setBounds(
                        item.right + dX.toInt() - 25,
                        item.top,
                        item.right,
                        item.bottom
                )
            }
            else -> {
                // At rest, both drawables get empty bounds so nothing shows.
                deleteIcon.setBounds(0, 0, 0, 0)
                background.setBounds(0, 0, 0, 0)
            }
        }
        // The background is drawn first so the icon appears on top of it.
        background.draw(c)
        deleteIcon.draw(c)
    }

    companion object {
        fun attachTo(recyclerView: RecyclerView, action: ((RecyclerView.ViewHolder, Int) -> Any)?) {
            ItemTouchHelper(
                            SwipeBackgroundCallback(
                                    recyclerView.context,
                                    ColorIds.swipeBackground,
                                    DrawableIds.deleteIcon,
                                    dragDirs = ItemTouchHelper.LEFT,
                                    swipeDirs = ItemTouchHelper.LEFT,
                                    swipeAction = action,
                            )
                    )
                    .attachToRecyclerView(recyclerView)
        }
    }
}
