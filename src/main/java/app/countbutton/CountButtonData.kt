/*
 * Holds counter-button settings: an upper bound, a start value and optional increase and decrease
 * callbacks, each receiving an Int and a Boolean. Equality, hashing and toString are hand-written
 * over all four properties. Two instances are therefore equal only when their callbacks also
 * compare equal.
 */
package app.countbutton

class CountButtonData(
    val maxCount: Int = Int.MAX_VALUE,
    val initialCount: Int = 0,
    val onIncreasedClicked: ((Int, Boolean) -> Unit)? = null,
    val onDecreasedButtonClicked: ((Int, Boolean) -> Unit)? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountButtonData) return false

        if (maxCount != other.maxCount) return false
        if (initialCount != other.initialCount) return false
        if (onIncreasedClicked != other.onIncreasedClicked) return false
        if (onDecreasedButtonClicked != other.onDecreasedButtonClicked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = maxCount
        result = 31 * result + initialCount
        // Null callbacks contribute 0, keeping the hash consistent with equals.
        result = 31 * result + (onIncreasedClicked?.hashCode() ?: 0)
        result = 31 * result + (onDecreasedButtonClicked?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CountButtonData(maxCount=$maxCount, initialCount=$initialCount, onIncreasedClicked=$onIncreasedClicked, onDecreasedButtonClicked=$onDecreasedButtonClicked)"
    }
}
