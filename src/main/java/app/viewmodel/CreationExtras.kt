/*
 * Holds keyed extras used to create view models; Empty answers null for every key.
 */
package app.viewmodel

abstract class CreationExtras {

    val map: MutableMap<Key<*>, Any?> = mutableMapOf()

    abstract operator fun <T> get(key: Key<T>): T?

    object Empty : CreationExtras() {
        override fun <T> get(key: Key<T>): T? = null
    }

    interface Key<T>
}
