package coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class CoroutineContextProvider {
    /**
     * Reads Dispatchers.IO each time. No context is cached here.
     */
    fun getCoroutineContext(
    ): CoroutineContext{
        return Dispatchers.IO
    }
}
