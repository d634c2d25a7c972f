/*
 * Anything that exposes a name string; R only tags the type.
 */
package reflect.types

public interface Named<R> {
    val name: String
}
