/*
 * Describes a type as a KClass, a Java reflection Type and an optional KType.
 */
package app.typeinfo

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

interface TypeInfo {
    val type: KClass<*>
    val reifiedType: Type
    val kotlinType: KType?
}
