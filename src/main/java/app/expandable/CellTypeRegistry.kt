/*
 * Holds cell types in registration order and looks one up by view type or by item; the first match
 * wins, and no match throws.
 */
package app.expandable

import com.dorvano.locals.core.base.ui.baseadapter.RecyclerItemMissMatchException
import com.dorvano.locals.core.base.ui.baseadapter.RecyclerViewMissMatchException

class CellTypeRegistry<T> (vararg types: CellType<T>) {
    private val cellTypes = ArrayList<CellType<T>>()
    init {
        types.forEach(this::register)
    }

    fun register(type: CellType<T>) {
        cellTypes.add(type)
    }

    fun getCellTypeByViewType(viewType: Int) = cellTypes.firstOrNull {
        it.viewType == viewType
    } ?: throw RecyclerViewMissMatchException()

    /**
     * Earlier types take precedence when several of them match the same item.
     */
    fun getCellTypeFor(item: T) = cellTypes.firstOrNull {
        it.matches(item)
    } ?: throw RecyclerItemMissMatchException()
}
