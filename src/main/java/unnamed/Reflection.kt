/*
 * Routes Kotlin reflection requests to one ReflectionFactory chosen when the file initializes: the
 * full implementation if its class loads, else the basic factory. The register functions hand a
 * reference to the factory, discard what it returns, and give back the same reference object.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.ReflectionFactory

/**
 * Created once at file initialization, and every function here uses this instance.
 */
private val factory: ReflectionFactory = createFactory()

val EMPTY_K_CLASS_ARRAY: Array<KClass<*>> = arrayOf()

// Uses the full reflection implementation when it is on the classpath, the basic factory otherwise.
private fun createFactory(): ReflectionFactory {
    var implementation: ReflectionFactory? = null
    // Only the four listed exceptions are swallowed to fall back to the basic factory. Any other
    // throwable from loading or instantiation propagates.
    try {
        implementation = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance() as ReflectionFactory
    } catch (e: ClassCastException) {
    } catch (e: ClassNotFoundException) {
    } catch (e: InstantiationException) {
    } catch (e: IllegalAccessException) {
    }
    return implementation ?: ReflectionFactory()
}

fun getOrCreateKotlinClass(jClass: Class<*>): KClass<*> {
    return factory.createKotlinClass(jClass)
}

fun renderLambdaToString(lambda: Lambda<*>): String {
    return factory.renderLambdaToString(lambda)
}

fun renderLambdaToString(lambda: FunctionBase<*>): String {
    return factory.renderLambdaToString(lambda)
}

fun registerFunctionReference(f: FunctionReference): KFunction<*> {
    factory.function(f)
    return f
}

fun registerPropertyReference(p: PropertyReference1): KProperty1<*, *> {
    factory.property1(p)
    return p
}

fun registerMutablePropertyReference(p: MutablePropertyReference1): KMutableProperty1<*, *> {
    factory.mutableProperty1(p)
    return p
}
