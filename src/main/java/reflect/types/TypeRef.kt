package reflect.types

public interface TypeRef {

  /**
   * The classifier is nullable; arguments are returned as a separate list.
   */
  public fun getClassifier(): Typed?

  public fun getArguments(): List<TypeProjection>

}
