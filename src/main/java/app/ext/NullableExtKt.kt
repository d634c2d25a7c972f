/*
 * Runs one lambda on the non-null receiver, or the other when it is null.
 */
package app.ext

inline fun <T> T?.ifNotNullOrElse(func: T.() -> Unit, funcNot: () -> Unit) {
    if (this != null) {
        func.invoke(this)
    } else {
        funcNot()
    }
}
