package reflect.types

import kotlin.reflect.KClassifier as Typed
import kotlin.reflect.KTypeProjection as TypeProjection

public interface TypeRef {

  /**
   * The classifier is nullable; arguments are returned as a separate list.
   */
  public fun getClassifier(): Typed?

  public fun getArguments(): List<TypeProjection>

}
