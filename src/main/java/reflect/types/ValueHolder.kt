/*
 * A named holder of V, adding nothing beyond Named.
 */
package reflect.types

interface ValueHolder<V>: Named<V>
