/*
 * Holds writable extras that start as a copy of another instance's entries, so later sets leave
 * the source unchanged.
 */
package app.viewmodel

class MutableCreationExtras(
    initialExtras: CreationExtras = Empty
) : CreationExtras() {
    init {
        map.putAll(initialExtras.map)
    }
    override fun <T> get(key: Key<T>): T? = map[key] as T?

    operator fun <T> set(key: Key<T>, value: T) {
        map[key] = value
    }
}
