package extensions

/**
 * Runs block with the string as receiver when it is neither null nor empty.
 */
inline fun String?.ifNotEmptyOrNull(block: String.() -> Unit) {
    if (this != null && this.isNotEmpty()) {
        block(this)
    }
}
