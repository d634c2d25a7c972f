/*
 * Row model for a list prompt that shows either a loading placeholder or a text message. It is
 * keyed by id and can be expanded through ExpandableItem.
 */
package prompt

import app.expandable.ExpandableItem

class OrderListPromptData(
    override val id: String?,
    val status: Int = STATUS_LOADING,
    val message: String = "",
    override var isExpanded: Boolean = false
) : ExpandableItem {

    /**
     * The codes are private and are read through getters, so callers compare status with
     * statusLoading (1) or statusMessage (2). A new instance defaults to loading.
     */
    companion object {
        val statusLoading: Int
            get() = STATUS_LOADING

        val statusMessage: Int
            get() = STATUS_MESSAGE

        private var STATUS_LOADING = 1
        private var STATUS_MESSAGE = 2
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderListPromptData) return false

        if (id != other.id) return false
        if (status != other.status) return false
        if (message != other.message) return false
        if (isExpanded != other.isExpanded) return false

        return true
    }

    /**
     * Combines the same four fields that equals checks, using multiplier 31 and counting a null id
     * as 0. Because isExpanded is a var, toggling it changes the hash of a stored instance.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + status
        result = 31 * result + message.hashCode()
        result = 31 * result + if (isExpanded) 1 else 0
        return result
    }

    override fun toString(): String {
        return "OrderListPromptData(id=$id, status=$status, message=$message, isExpanded=$isExpanded)"
    }
}
