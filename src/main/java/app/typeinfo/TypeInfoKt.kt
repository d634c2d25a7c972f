/*
 * Adds an infix instance check against a KClass and a factory that builds TypeInfoImpl with its
 * arguments reordered.
 */
package app.typeinfo

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

infix fun Any.isInstanceOf(type : KClass<*>) : Boolean = type.java.isInstance(this)

fun create(reifiedType : Type, kClass : KClass<*>, kType : KType) : TypeInfo = TypeInfoImpl(kClass, reifiedType, kType)
