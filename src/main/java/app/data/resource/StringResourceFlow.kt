package app.data.resource

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 成功时发送 RegisterEvent 事件
 */
class StringResourceFlow(
    private val flow: Flow<Resource<String>>
) : Flow<Resource<String>> {

    override suspend fun collect(collector: FlowCollector<Resource<String>>) {
        flow.collect(PostEventCollector(collector))
    }

    class PostEventCollector(
        private val collector: FlowCollector<Resource<String>>
    ) : FlowCollector<Resource<String>> {
        override suspend fun emit(value: Resource<String>) {
            if (value is Resource.Success) {
                // Only Success posts the RegisterEvent, and it is posted before the value
                // reaches downstream. Other states pass through untouched.
                LiveEventBus.get(RegisterEvent::class.java).post(RegisterEvent())
            }
            collector.emit(value)
        }

    }
}
