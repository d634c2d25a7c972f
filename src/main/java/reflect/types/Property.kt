/*
 * A property accessor that also holds a named value, adding no members.
 */
package reflect.types

public interface Property<T, V> : PropertyAccessor<T, V>, ValueHolder<V> {
}
