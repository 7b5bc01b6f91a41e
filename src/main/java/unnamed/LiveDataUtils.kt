/*
 * A static entry point, made static through JvmStatic, that forwards to the LiveData extension
 * mapToMutable with the same function.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The live data mappings under the names the account's view models call them by.
 */
object LiveDataUtils {

    @JvmStatic
    fun <A, B> mapToMutable(source: LiveData<A>, function: (A) -> B): MutableLiveData<B> = source.mapToMutable(function)
}
