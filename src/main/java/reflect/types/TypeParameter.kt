package reflect.types

import kotlin.reflect.KClassifier as Typed

/**
 * upperBounds is a list, so one parameter may carry several bounds.
 */
interface TypeParameter : Typed {
  /**
   * Display name of this type parameter.
   */
  val name: String

  /**
   * Upper bounds of this type parameter.
   */
  val upperBounds: List<TypeRef>
}
