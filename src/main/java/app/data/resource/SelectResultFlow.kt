/*
 * Wraps a SelectResultBean flow and updates LocationHelper for the given id when a Success
 * arrives, choosing the action by mode before forwarding the value. The mode and id are fixed at
 * construction and passed to each collector.
 */
package app.data.resource

import app.ui.common.LocationHelper
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.SelectResultBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectResultFlow(
    private val flow: Flow<Resource<SelectResultBean>>,
    private val mode:Int,
    private val id:Int,
) : Flow<Resource<SelectResultBean>> {

    override suspend fun collect(collector: FlowCollector<Resource<SelectResultBean>>) {
        flow.collect(SelectResultCollector(collector,mode,id))
    }

    class SelectResultCollector(
        private val collector: FlowCollector<Resource<SelectResultBean>>,
        private val mode:Int,
        private val id:Int
    ) : FlowCollector<Resource<SelectResultBean>> {

        override suspend fun emit(value: Resource<SelectResultBean>) {
            if (value is Resource.Success) {
                // Mode 1 marks the id selected and mode 2 marks it unselected; any other mode, or
                // a non-Success value, leaves LocationHelper untouched.
                when(mode){

                    1->{
                        LocationHelper.markSelected(id)
                    }

                    2->{
                        LocationHelper.markUnselected(id)
                    }
                }
            }
            collector.emit(value)
        }
    }
}
