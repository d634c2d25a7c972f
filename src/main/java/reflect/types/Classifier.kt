/*
 * Combines Kotlin's annotated-element and classifier interfaces without adding members.
 */
package reflect.types

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KClassifier

public interface Classifier<T> : KAnnotatedElement, KClassifier
