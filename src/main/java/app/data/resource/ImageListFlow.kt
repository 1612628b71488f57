/*
 * Wraps a flow of image-list Resources. On each Success it posts a RefreshEvent carrying the uid
 * stored under "shared_uid" in preferences, then forwards the value unchanged. Non-Success values
 * are forwarded without posting.
 */
package app.data.resource

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.App
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ImageData
import app.ui.common.PreferenceUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ImageListFlow(
    private val flow: Flow<Resource<MutableList<ImageData>>>
) : Flow<Resource<MutableList<ImageData>>> {

    override suspend fun collect(collector: FlowCollector<Resource<MutableList<ImageData>>>) {
        flow.collect(UidEventCollector(collector))
    }

    class UidEventCollector(
        private val collector: FlowCollector<Resource<MutableList<ImageData>>>
    ) : FlowCollector<Resource<MutableList<ImageData>>> {

        override suspend fun emit(value: Resource<MutableList<ImageData>>) {
            if (value is Resource.Success) {
                // The uid is read from preferences when each Success arrives, not when the flow is
                // built, so the event carries whatever uid is stored at that moment.
                LiveEventBus.get(RefreshEvent::class.java).post(RefreshEvent(PreferenceUtils.getInt(App.instance, "shared_uid")))
            }
            collector.emit(value)
        }
    }
}
