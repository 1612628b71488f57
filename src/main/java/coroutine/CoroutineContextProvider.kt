package coroutine

import kotlin.coroutines.CoroutineContext
import ka.b1_2

class CoroutineContextProvider {
    /**
     * Calls b1_2.b() each time. No context is cached here.
     */
    fun getCoroutineContext(
    ): CoroutineContext{
        return b1_2.b()
    }
}
