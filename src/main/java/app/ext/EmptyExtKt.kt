package app.ext

/**
 * func runs with the text as receiver only when it is neither null nor empty.
 */
inline fun String?.ifNotEmptyOrNull(func: String.() -> Unit) {
    if (!isNullOrEmpty()) func.invoke(this!!)
}

inline fun String?.ifNotEmptyOrNull(func: String.() -> Unit, funcNot: () -> Unit) {
    if (!isNullOrEmpty()) func.invoke(this!!) else funcNot()
}

inline fun <T> List<T>?.ifNotEmptyOrNull(func: List<T>.() -> Unit) {
    if (!isNullOrEmpty()) func.invoke(this!!)
}

inline fun <T> List<T>?.ifNotEmptyOrNull(func: List<T>.() -> Unit, funcNot: () -> Unit) {
    if (!isNullOrEmpty()) func.invoke(this!!) else funcNot()
}

@JvmName("ifListNotEmptyOrNull")
inline fun <T> ifNotEmptyOrNull(list: List<T>?, func: List<T>.() -> Unit) = list.ifNotEmptyOrNull(func)
