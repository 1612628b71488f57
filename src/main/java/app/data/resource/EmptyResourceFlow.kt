/*
 * Wraps a flow of Resource values so that each Success posts a PreferenceEvent on LiveEventBus
 * before that value is passed downstream. Loading and error states are forwarded without any
 * event. Collecting the wrapper collects the source through RefreshEventCollector.
 */
package app.data.resource

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 成功时发送 PreferenceEvent 事件
 */
class EmptyResourceFlow(
    private val flow: Flow<Resource<Any>>
) : Flow<Resource<Any>> {

    override suspend fun collect(collector: FlowCollector<Resource<Any>>) {
        flow.collect(RefreshEventCollector(collector))
    }

    class RefreshEventCollector(
        private val collector: FlowCollector<Resource<Any>>
    ) : FlowCollector<Resource<Any>> {
        override suspend fun emit(value: Resource<Any>) {
            if (value is Resource.Success) {
                LiveEventBus.get(PreferenceEvent::class.java).post(PreferenceEvent())
            }
            collector.emit(value)
        }
    }
}
