/*
 * Maps a null Boolean to false so callers always get a plain Boolean.
 */
package app.extensions

fun Boolean?.orFalse(): Boolean {
    return this ?: false
}
