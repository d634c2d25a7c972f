package reflect.types

import kotlin.reflect.KClassifier

/**
 * upperBounds is a list, so one parameter may carry several bounds.
 */
interface TypeParameter : KClassifier {
  /**
   * Display name of this type parameter.
   */
  val name: String

  /**
   * Upper bounds of this type parameter.
   */
  val upperBounds: List<TypeRef>
}
