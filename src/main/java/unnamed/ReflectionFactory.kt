/*
 * Wraps Kotlin's internal reflection classes: Java classes become a ClassReference, callable
 * references are returned as their own reflection interfaces, and lambdas are named by their
 * function type.
 */
package unnamed

import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

/**
 * Creates class and callable references and renders the signature of lambdas.
 */
open class ReflectionFactory {
    open fun createKotlinClass(jClass: Class<*>): KClass<*> = ClassReference(jClass)

    open fun renderLambdaName(lambda: Lambda<*>): String = renderFunctionName(lambda)

    /**
     * Uses the toString of the class's first generic interface minus the kotlin.jvm.functions.
     * prefix, e.g. kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> becomes
     * Function1<java.lang.String, kotlin.Unit>; a class with no interfaces throws
     * ArrayIndexOutOfBoundsException.
     */
    open fun renderFunctionName(lambda: FunctionBase<*>): String =
        lambda.javaClass.genericInterfaces[0].toString().let { name ->
            if (name.startsWith("kotlin.jvm.functions.")) name.substring("kotlin.jvm.functions.".length) else name
        }

    open fun functionReference(reference: FunctionReference): KFunction<*> = reference

    open fun mutablePropertyReference(reference: MutablePropertyReference1): KMutableProperty1<*, *> = reference

    open fun propertyReference(reference: PropertyReference1): KProperty1<*, *> = reference
}
