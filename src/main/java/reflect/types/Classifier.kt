package reflect.types

/**
 * Adds no members; T appears in neither parent interface's use here.
 */
public interface Classifier<T> : Annotated, Typed
