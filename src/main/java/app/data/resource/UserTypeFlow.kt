/*
 * Maps each Resource of UserSelectType to a Success holding its type as an Int, so downstream
 * collectors never receive an error state.
 */
package app.data.resource

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserSelectType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserTypeFlow(
    private val flow: Flow<Resource<UserSelectType>>
) : Flow<Resource.Success<Int>> {

    override suspend fun collect(collector: FlowCollector<Resource.Success<Int>>) {
        flow.collect(UserTypeCollector(collector))
    }

    class UserTypeCollector(
        private val collector: FlowCollector<Resource.Success<Int>>
    ) : FlowCollector<Resource<UserSelectType>> {
        override suspend fun emit(value: Resource<UserSelectType>) {
            // Every incoming value becomes a Success; when data or its type is null, 0 is emitted
            // instead.
            collector.emit(Resource.Success(value.data?.type?:0))
        }
    }
}
