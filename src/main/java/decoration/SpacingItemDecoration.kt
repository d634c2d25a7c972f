package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private var spanCount: Int,
    private val spacing: Int,
    private val excludedPositions: ArrayList<Int>?
) : RecyclerView.ItemDecoration() {

    // Counts the positions before this one, back to the nearest excluded position.
    fun countPositionsBefore(position: Int): Int {
        var returnValue = 0
        // The count restarts after each excluded position; with excluded [0], position 3 gives 2.
        for (i in position - 1 downTo 0) {
            if (excludedPositions?.contains(i) != true)
                returnValue++
            else
                break
        }
        return returnValue
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val position = parent.getChildAdapterPosition(view)

        // Excluded positions get no offsets at all.
        if (excludedPositions != null && excludedPositions.contains(position)) {
            return;
        }

        val positionsBefore = countPositionsBefore(position)
        // The first row is the first spanCount items after the last excluded position.
        val isFirst = positionsBefore < spanCount

        val isLast = positionsBefore < (parent.adapter?.itemCount ?: spanCount)
                && positionsBefore > (parent.adapter?.itemCount ?: spanCount) - spanCount

        outRect.right = 0
        // spanCount must be at least 2, since 1 divides by zero; spacing 12 with spanCount 3 gives
        // 6.
        outRect.left = spacing / (spanCount - 1)

        // Outer rows get half the spacing, inner rows a quarter; spacing 16 gives 8 and 4.
        outRect.top = if (isFirst) spacing / 2 else spacing / 4
        outRect.bottom = if (isLast) spacing / 2 else spacing / 4
    }
}
