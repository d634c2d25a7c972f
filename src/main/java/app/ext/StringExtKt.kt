/*
 * Helpers that run lambdas only on non-null, non-empty strings, and that strip HTML tags by regex.
 */
package app.ext

inline fun String?.ifNotEmpty(func: String.() -> Unit) {
    if (this.isNullOrEmpty().not()) func.invoke(this!!)
}

fun stripHtmlTag(text: String?, tag: String = ""): String {
    // An empty tag removes every tag, so "<b>hi</b>" gives "hi"; null text gives an empty string.
    return text?.replace(Regex("<$tag[^>]*>"), "")?.replace(Regex("</$tag[^>]*>"), "") ?: ""
}

inline fun String?.ifNotEmptyOrElse(func: String.() -> Unit, funcNot: () -> Unit) {
    if (isNotEmptyText()) {
        func.invoke(this!!)
    } else {
        funcNot()
    }
}

fun String?.isNotEmptyText() = this.isNullOrEmpty().not()

fun String?.hasContent() = !this.isNullOrEmpty()
