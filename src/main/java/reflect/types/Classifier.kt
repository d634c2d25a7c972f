package reflect.types

import kotlin.reflect.KAnnotatedElement as Annotated
import kotlin.reflect.KClassifier as Typed

/**
 * Adds no members; T appears in neither parent interface's use here.
 */
public interface Classifier<T> : Annotated, Typed
