package unnamed

import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KClass

/** Kotlin's class references (kotlin.jvm.internal.Reflection) under the R8-merged name. */
object ClassRefFactory {
    @JvmField val FACTORY = ReflectionFactory()

    @JvmField val factory = FACTORY

    @JvmStatic fun of(type: Class<*>): KClass<*> = type.kotlin

    @JvmStatic fun classReference(type: Class<*>): KClass<*> = of(type)

    @JvmStatic fun toKClass(type: Class<*>): KClass<*> = of(type)
}
