/*
 * Describes a type by its classifier, which may be null, and its argument projections.
 */
package reflect.types

import kotlin.reflect.KClassifier
import kotlin.reflect.KTypeProjection

public interface TypeRef {

  public fun getClassifier(): KClassifier?

  public fun getArguments(): List<KTypeProjection>

}
