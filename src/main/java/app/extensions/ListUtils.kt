/*
 * Runs a callback only for a non-null, non-empty list, with an optional fallback for null or empty
 * lists.
 */
package app.extensions

fun List<Any>?.ifNotEmpty(func: (List<Any>) -> Unit) {
    if (this != null && this.isNotEmpty()) {
        func(this)
    }
}

fun List<Any>?.ifNotEmptyOrElse(func: (List<Any>) -> Unit, funcNot: () -> Unit) {
    if (this != null && this.isNotEmpty()) {
        func(this)
    } else {
        funcNot()
    }
}

fun List<Any>.containsItem(item: Any): Boolean {
    // Matching relies on the elements' equals, through indexOf.
    return this.indexOf(item) != -1
}
