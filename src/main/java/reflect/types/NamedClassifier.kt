/*
 * A named value that is also a Kotlin Function returning R.
 */
package reflect.types

interface NamedClassifier<R> : Named<R>, Function<R>
