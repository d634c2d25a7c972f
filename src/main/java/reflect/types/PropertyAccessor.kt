/*
 * Reads a V from a receiver T through get, invoke or a separate named accessor function.
 */
package reflect.types

interface PropertyAccessor<T, V> : ValueHolder<V>, (T) -> V {

  fun accessor(): AccessorFunction<T, V>

  operator fun get(receiver: T): V

  interface AccessorFunction<T, V> : NamedClassifier<V>, (T) -> V {

  }
}
