/*
 * Reads the name of the module that a continuation's class belongs to, using reflection on
 * Class.getModule, Module.getDescriptor and ModuleDescriptor.name. The three methods are looked up
 * on the first call and cached in cachedModuleInfo. If any lookup throws, a shared empty marker is
 * cached instead, so later calls return null without retrying. Each step that yields null also
 * ends in null.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import java.lang.reflect.Method
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

/**
 * Resolves the name of the module of a continuation's class through the module reflection API.
 */
object ContinuationModuleResolver {
    private var cachedModuleInfo: ModuleInfo? = null
    private val EMPTY_MODULE_INFO = ModuleInfo(null, null, null)
    private fun loadModuleInfo(impl: BaseContinuationImpl): ModuleInfo {
        return try {
            // The module classes are loaded through the continuation's own class loader.
            val getModuleMethod: Method = Class::class.java.getDeclaredMethod("getModule")
            val getDescriptorMethod = impl.javaClass.classLoader.loadClass("java.lang.Module")
                .getDeclaredMethod("getDescriptor")
            val getNameMethod = impl.javaClass.classLoader.loadClass("java.lang.module.ModuleDescriptor")
                .getDeclaredMethod("name")
            ModuleInfo(getModuleMethod, getDescriptorMethod, getNameMethod)
                .also { cachedModuleInfo = it }
        } catch (e: Exception) {
            EMPTY_MODULE_INFO.also { cachedModuleInfo = it }
        }
    }

    internal fun getModuleName(continuation: BaseContinuationImpl): String? {
        val moduleInfo: ModuleInfo = cachedModuleInfo ?: loadModuleInfo(continuation)
        if (moduleInfo === EMPTY_MODULE_INFO) return null
        val getModuleMethod: Method = moduleInfo.getModuleMethod ?: return null

        // Calls Method.invoke with the class as receiver, which runs getModule on the
        // continuation's class.
        val module: Any = getModuleMethod(continuation.javaClass) ?: return null
        val getDescriptorMethod: Method = moduleInfo.getDescriptorMethod ?: return null
        // An unnamed module has a null descriptor, so this step returns null for it.
        val descriptor: Any = getDescriptorMethod(module) ?: return null
        val getNameMethod: Method? = moduleInfo.getNameMethod
        // The as? cast yields null when the result is not a String.
        return getNameMethod?.invoke(descriptor) as? String
    }

    private class ModuleInfo(
        val getModuleMethod: Method?,
        val getDescriptorMethod: Method?,
        val getNameMethod: Method?
    )
}
